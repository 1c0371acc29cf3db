/*
 * Sends a seat's steering inputs to the server as one steering payload on the mod's play channel.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.platform;

import eu.syrevia.ananas.quirkyvehiclesframework.controls.SharedVehicleControls;
import eu.syrevia.ananas.quirkyvehiclesframework.network.ForgeNetworkManager;
import eu.syrevia.ananas.quirkyvehiclesframework.packet.ServerboundVehicleSteeringPayload;
import eu.syrevia.ananas.quirkyvehiclesframework.platform.services.IVehicleSteeringProvider;

import net.minecraftforge.network.PacketDistributor;

public class ForgeVehicleSteeringProvider implements IVehicleSteeringProvider {

    @Override
    public void sendVehicleSteeringUpdate(int entityId, int seat, SharedVehicleControls.Inputs inputs) {
        // The server handler ignores entityId, using the sender's current vehicle, and drops the
        // update unless seat equals the sender's index among its passengers.
        ForgeNetworkManager.QUIRKY_VEHICLES_CHANNEL.send(new ServerboundVehicleSteeringPayload(entityId, seat, inputs), PacketDistributor.SERVER.noArg());
    }
}
