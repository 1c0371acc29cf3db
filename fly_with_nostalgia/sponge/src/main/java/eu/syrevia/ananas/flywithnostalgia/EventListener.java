/*
 * Bridges Sponge events to the shared flight logic: annotated methods are dispatched by Sponge's
 * event manager and forward player moves, disconnects, engine stop, game stop and game refresh to
 * internal handlers, while world ticks arrive through the static onWorldTick entry point. The
 * handler instances are static, so every EventListener object and the static tick hook share the
 * same four handlers.
 */
package eu.syrevia.ananas.flywithnostalgia;

import eu.syrevia.ananas.flywithnostalgia.retroflight.event.PlayerLeaveEventInternal;
import eu.syrevia.ananas.flywithnostalgia.retroflight.event.ServerStoppingEventInternal;
import eu.syrevia.ananas.flywithnostalgia.retroflight.event.SessionEndEventInternal;
import eu.syrevia.ananas.flywithnostalgia.retroflight.event.WorldTickEventInternal;

import net.minecraft.world.level.Level;

import org.spongepowered.api.Server;
import org.spongepowered.api.entity.living.player.Player;
import org.spongepowered.api.event.Listener;
import org.spongepowered.api.event.entity.MoveEntityEvent;
import org.spongepowered.api.event.lifecycle.RefreshGameEvent;
import org.spongepowered.api.event.lifecycle.StoppedGameEvent;
import org.spongepowered.api.event.lifecycle.StoppingEngineEvent;
import org.spongepowered.api.event.network.ServerSideConnectionEvent;

@SuppressWarnings("unused")
public class EventListener {

    static ServerStoppingEventInternal serverStoppingEventInternal = new ServerStoppingEventInternal();
    static SessionEndEventInternal sessionEndEventInternal = new SessionEndEventInternal();
    static PlayerLeaveEventInternal playerLeaveEventInternal = new PlayerLeaveEventInternal();
    static WorldTickEventInternal worldTickEventInternal = new WorldTickEventInternal();

    /**
     * Static and not annotated with Listener, so Sponge never dispatches to it; it has to be
     * called directly with the native level being ticked.
     */
    public static void onWorldTick(Level level) {
        worldTickEventInternal.onWorldTick(level);
    }

    @Listener
    public void onPlayerMove(MoveEntityEvent event) {
        // Every entity move event arrives here; only moves by players schedule a flight update,
        // keyed by the player's UUID.
        if (event.entity() instanceof Player player) {
            RetroFlights.scheduleUpdate(player.uniqueId());
        }
    }

    @Listener
    public void onPlayerLeave(ServerSideConnectionEvent.Leave event) {
        playerLeaveEventInternal.onPlayerLeave(event.player().uniqueId());
    }

    @Listener
    public void onServerStopping(StoppingEngineEvent<Server> event) {
        serverStoppingEventInternal.onServerStopping();
    }

    @Listener
    public void onServerStopped(StoppedGameEvent event) {
        sessionEndEventInternal.onSessionEnd();
    }

    @Listener
    public void onGameRefresh(RefreshGameEvent event) {
        // A refresh runs the stop handler and then the session-end handler, the same two steps a
        // real shutdown spreads over the stopping and stopped events.
        serverStoppingEventInternal.onServerStopping();
        sessionEndEventInternal.onSessionEnd();
    }
}
