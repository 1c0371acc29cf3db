/*
 * Contract for a vehicle several passengers can steer: pilot lookup, per-passenger control
 * permission, seat capacity and per-seat input updates.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.api.vehicle;

import eu.syrevia.ananas.quirkyvehiclesframework.controls.SharedVehicleControls;

import net.minecraft.world.entity.Entity;

public interface MultiSteerableVehicle {
    Entity getPilotingEntity();
    boolean canPassengerControlVehicle(Entity passenger);

    int getMaxPassengers();
    void updateSharedControls(int passengerNumber,SharedVehicleControls.Inputs inputs);
}
