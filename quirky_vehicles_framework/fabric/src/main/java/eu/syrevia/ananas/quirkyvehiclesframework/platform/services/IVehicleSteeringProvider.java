/*
 * Service contract for sending one seat's vehicle inputs to the server.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.platform.services;

import eu.syrevia.ananas.quirkyvehiclesframework.controls.SharedVehicleControls;

public interface IVehicleSteeringProvider {

    void sendVehicleSteeringUpdate(int entityId, int seat, SharedVehicleControls.Inputs inputs);
}
