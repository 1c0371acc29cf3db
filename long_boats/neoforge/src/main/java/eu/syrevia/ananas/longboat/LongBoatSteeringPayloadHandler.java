package eu.syrevia.ananas.longboat;

import eu.syrevia.ananas.longboat.entity.LongBoat;
import eu.syrevia.ananas.longboat.packet.ServerboundLongBoatSteeringPayload;

import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Hands an incoming packet to the long boat the sending player is riding.
 */
public class LongBoatSteeringPayloadHandler {

    /***
     * Hands the input data to the correct entity
     * @param data from the client
     * @param context of the incoming packet
     */
    public static void handleData(final ServerboundLongBoatSteeringPayload data, final IPayloadContext context) {
        // Will handle a payload dispatched from the client
        Entity playerVehicle = context.player().getVehicle();


        // Only players currently riding a LongBoat are served; packets from anyone else are
        // dropped.
        if(playerVehicle instanceof LongBoat longBoat) {
            if(data.getSeat() < 0 || data.getSeat() >= longBoat.getMaxPassengers() || longBoat.getPassengers().indexOf(context.player()) != data.getSeat()) {
                // ignore seats the boat cannot have, and those of other riders
                return;
            }
            // Seat is a client-supplied index, valid only in 0 to getMaxPassengers() - 1 and as the sender's own.
            longBoat.updateSharedControls(data.getSeat(), data.sharedVehicleInputs());

        }
    }
}
