/*
 * On mod start, logs the load message, registers the steering payload type with its codec for
 * client-to-server play traffic, and then, each time a server play connection initialises,
 * attaches a receiver for that type. Each connection gets its own QuirkyVehiclesPayloadsHandler
 * instance.
 */
package eu.syrevia.ananas.quirkyvehiclesframework;

import eu.syrevia.ananas.quirkyvehiclesframework.network.QuirkyVehiclesPayloadsHandler;
import eu.syrevia.ananas.quirkyvehiclesframework.packet.ServerboundVehicleSteeringPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class QuirkyVehiclesFramework implements ModInitializer {
    @Override
    public void onInitialize() {

        CommonClass.init();

        // The type and codec are registered once here, before any connection exists, so the
        // per-connection receivers below can decode it.
        PayloadTypeRegistry.playC2S().register(ServerboundVehicleSteeringPayload.TYPE, ServerboundVehicleSteeringPayload.STREAM_CODEC);

        ServerPlayConnectionEvents.INIT.register((handler, server) -> ServerPlayNetworking.registerReceiver(
                handler,
                ServerboundVehicleSteeringPayload.TYPE,
                new QuirkyVehiclesPayloadsHandler())
        );

    }
}
