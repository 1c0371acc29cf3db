// Stand-in for Forge's IEventBus: listeners, each of the event type its parameter names (found as
// Forge's bus finds it, with typetools), called for each event of that type posted.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    /** Calls the listeners of the event's type; true if the event was cancelled (never, here). */
    boolean post(Event event);

    /** Stand-in: a new bus, as Forge's BusBuilder builds one. */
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
