package eu.syrevia.ananas.quirkyvehiclesframework.api.vehicle;

import eu.syrevia.ananas.quirkyvehiclesframework.controls.SharedVehicleControls;

import net.minecraft.class_1297;

public interface MultiSteerableVehicle {

    /**
     * Allows the vehicle to choose what entity controls the overall movement of the vehicle.
     */
    class_1297 getPilotingEntity();

    /**
     * Allows the vehicle to choose which shared passengers can control the movement of the vehicle.
     *
     * @param entity the entity to check.
     * @return true if this entity can control the vehicle.
     */
    boolean canPassengerControlVehicle(class_1297 entity);

    /**
     * Specifies how many passengers can actively control the vehicle at once.
     */
    int getMaxPassengers();

    /**
     * This receives one seat's inputs. Seat numbers match SharedVehicleControls keys, and
     * serializing those keys assumes they run from 0 to count-1.
     */
    void updateSharedControls(int seat, SharedVehicleControls.Inputs inputs);

}
