/*
 * Fabric's client-side version of the steering service, which packs an entity id, a seat index and
 * the current inputs into one serverbound payload and sends it to the server.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.platform;

import eu.syrevia.ananas.quirkyvehiclesframework.controls.SharedVehicleControls;
import eu.syrevia.ananas.quirkyvehiclesframework.packet.ServerboundVehicleSteeringPayload;
import eu.syrevia.ananas.quirkyvehiclesframework.platform.services.IVehicleSteeringProvider;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class FabricVehicleSteeringProvider implements IVehicleSteeringProvider {
    @Override
    public void sendVehicleSteeringUpdate(int entityId, int seat, SharedVehicleControls.Inputs inputs) {
        // This uses Fabric's client play networking, so it must run on the client while connected
        // to a server.
        ClientPlayNetworking.send(new ServerboundVehicleSteeringPayload(entityId, seat, inputs));
    }
}
