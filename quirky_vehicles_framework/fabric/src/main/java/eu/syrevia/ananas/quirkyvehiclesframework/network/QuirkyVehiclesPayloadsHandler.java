/*
 * Server handler for steering payloads: it applies a rider's shared inputs to the vehicle they
 * ride, but only for the seat they actually occupy.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.network;

import eu.syrevia.ananas.quirkyvehiclesframework.api.vehicle.MultiSteerableVehicle;
import eu.syrevia.ananas.quirkyvehiclesframework.packet.ServerboundVehicleSteeringPayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;

public class QuirkyVehiclesPayloadsHandler implements ServerPlayNetworking.PlayPayloadHandler<ServerboundVehicleSteeringPayload> {

    @Override
    public void receive(ServerboundVehicleSteeringPayload payload, ServerPlayNetworking.Context context) {
        // A player riding nothing yields null, which fails the instanceof test below and drops the
        // packet.
        class_1297 vehicle = context.player().method_5854();
        // only the sender's own seat, its place among the riders
        if (vehicle instanceof MultiSteerableVehicle multiSteerableVehicle && vehicle.method_5685().indexOf(context.player()) == payload.getSeat()) {
            // Reached only when the indices match. For example, the second rider (index 1) sending
            // seat 1 gets through, while seat 0 from that rider is dropped.
            multiSteerableVehicle.updateSharedControls(payload.getSeat(), payload.sharedVehicleInputs());
        }
    }
}
