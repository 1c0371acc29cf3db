// Stand-in for Minecraft's AbortableIterationConsumer.
package net.minecraft.util;

@FunctionalInterface
public interface AbortableIterationConsumer<T> {
    Continuation accept(T value);

    enum Continuation {
        CONTINUE, ABORT;

        public boolean shouldAbort() {
            return this == ABORT;
        }
    }
}
