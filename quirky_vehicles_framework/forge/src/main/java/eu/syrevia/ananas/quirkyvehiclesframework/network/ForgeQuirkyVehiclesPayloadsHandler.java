package eu.syrevia.ananas.quirkyvehiclesframework.network;

import eu.syrevia.ananas.quirkyvehiclesframework.api.vehicle.MultiSteerableVehicle;
import eu.syrevia.ananas.quirkyvehiclesframework.packet.ServerboundVehicleSteeringPayload;

import java.util.function.BiConsumer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class ForgeQuirkyVehiclesPayloadsHandler implements BiConsumer<ServerboundVehicleSteeringPayload, CustomPayloadEvent.Context> {

    @Override
    public void accept(ServerboundVehicleSteeringPayload payload, CustomPayloadEvent.Context context) {
        // Marked handled before the sender check, so packets without a sender are still consumed.
        context.setPacketHandled(true);
        // Get sender
        ServerPlayer player = context.getSender();
        if (player == null) return;
        // Handle packet with sender on main thread
        context.enqueueWork(() -> {
            // The vehicle is the one the sender rides now; the payload's vehicle id is never read
            // here.
            Entity vehicle = player.getVehicle();
            if (vehicle instanceof MultiSteerableVehicle multiSteerableVehicle) {
                int seat = payload.getSeat();
                // Client-supplied seat must lie in 0..maxPassengers-1, e.g. seat 4 on a four-seat
                // vehicle is dropped, and be the sender's own place among the riders.
                if (seat < 0 || seat >= multiSteerableVehicle.getMaxPassengers() || vehicle.getPassengers().indexOf(player) != seat) return;
                multiSteerableVehicle.updateSharedControls(payload.getSeat(), payload.sharedVehicleInputs());
            }
        });
    }
}
