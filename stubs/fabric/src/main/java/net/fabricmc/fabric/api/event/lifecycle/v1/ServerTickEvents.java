// Stand-in for Fabric API's ServerTickEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.level.ServerLevel;

/**
 * Only START_WORLD_TICK exists here; Fabric API also has server-tick and end-of-tick events.
 */
public final class ServerTickEvents {
    public static final Event<StartWorldTick> START_WORLD_TICK = EventFactory.createArrayBacked(StartWorldTick.class, listeners -> level -> {
        for (StartWorldTick listener : listeners) {
            listener.onStartTick(level);
        }
    });

    @FunctionalInterface
    public interface StartWorldTick {
        void onStartTick(ServerLevel world);
    }
}
