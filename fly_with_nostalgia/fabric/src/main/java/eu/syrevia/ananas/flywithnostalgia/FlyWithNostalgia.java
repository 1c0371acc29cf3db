/*
 * Serves as the Fabric entry point and connects the shared handler objects to server events. It
 * initializes the permission validator first, then creates one instance of each internal handler
 * for its callback to reuse. The callbacks are world tick start, server stopping, server stopped
 * and player disconnect, plus command registration, which registers FlyCommand on the dispatcher.
 */
package eu.syrevia.ananas.flywithnostalgia;

import eu.syrevia.ananas.flywithnostalgia.platform.Services;
import eu.syrevia.ananas.flywithnostalgia.retroflight.command.FlyCommand;
import eu.syrevia.ananas.flywithnostalgia.retroflight.event.PlayerLeaveEventInternal;
import eu.syrevia.ananas.flywithnostalgia.retroflight.event.ServerStoppingEventInternal;
import eu.syrevia.ananas.flywithnostalgia.retroflight.event.SessionEndEventInternal;
import eu.syrevia.ananas.flywithnostalgia.retroflight.event.WorldTickEventInternal;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

@SuppressWarnings("unused")
public class FlyWithNostalgia implements ModInitializer {

    @Override
    public void onInitialize() {
        Services.PERMISSION_VALIDATOR.initialize();

        var sessionEndEventInternal = new SessionEndEventInternal();
        var serverStoppingEventInternal = new ServerStoppingEventInternal();
        var playerLeaveEventInternal = new PlayerLeaveEventInternal();
        var worldTickEventInternal = new WorldTickEventInternal();
        ServerTickEvents.START_WORLD_TICK.register(level -> worldTickEventInternal.onWorldTick(level));
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> serverStoppingEventInternal.onServerStopping());
        // Stopping and stopped are separate hooks. serverStoppingEventInternal runs during
        // shutdown, and sessionEndEventInternal runs once the server has stopped.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> sessionEndEventInternal.onSessionEnd());
        // The leave handler receives only a UUID, taken from network.method_32311().method_5667().
        ServerPlayConnectionEvents.DISCONNECT.register((network, server) -> playerLeaveEventInternal.onPlayerLeave(network.method_32311().method_5667()));
        CommandRegistrationCallback.EVENT.register((dispatcher, buildContext, commandSelection) -> {
            FlyCommand.register(dispatcher);
        });
    }

}
