// Stand-in for Forge's IEventBus: a listener gets the events of its parameter's type (found with typetools).
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    /** Never cancelled here. */
    boolean post(Event event);

    /** Stand-in for Forge's BusBuilder. */
    @SuppressWarnings("unchecked")
    static IEventBus create() {
        List<Consumer<Event>> listeners = new ArrayList<>();
        return new IEventBus() {
            @Override
            public <T extends Event> void addListener(Consumer<T> listener) {
                Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
                listeners.add(event -> {
                    if (type.isInstance(event)) {
                        ((Consumer<Event>) listener).accept(event);
                    }
                });
            }

            @Override
            public boolean post(Event event) {
                listeners.forEach(listener -> listener.accept(event));
                return false;
            }
        };
    }
}
