// Stand-in for Minecraft's DataComponentType.
package net.minecraft.core.component;

/**
 * Holds only an id here; Minecraft's DataComponentType is an interface that carries codecs.
 */
public final class DataComponentType<T> {
    private final String id;

    public DataComponentType(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
