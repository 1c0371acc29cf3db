/*
 * A boat that carries two hitbox parts beside it and shares steering among its seats. The
 * constructor creates both parts and registers them with the level by entity id, tick moves the
 * boat and then ticks each part, and tickPart places a part one block west or east of the boat. On
 * a rider's client, setInput sends the local player's keys under its index among the passengers.
 * updateSharedControls stores inputs per seat in the shared controls, which toString reports. Any
 * hit removes the parts from the level and discards the boat.
 */
package eu.syrevia.ananas.examples;

import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.EntityPart;
import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.MultiPartEntity;
import eu.syrevia.ananas.quirkyvehiclesframework.api.vehicle.MultiSteerableVehicle;
import eu.syrevia.ananas.quirkyvehiclesframework.controls.SharedVehicleControls;
import eu.syrevia.ananas.quirkyvehiclesframework.level.LevelWithEntityParts;
import eu.syrevia.ananas.quirkyvehiclesframework.platform.Services;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;

/**
 * A minimal vehicle on the framework: a boat with a part on each side and three riders, each
 * player sending its seat's keys from its client; two seats steer. A hit breaks it.
 */
public class ExampleVehicle extends Boat implements MultiSteerableVehicle, MultiPartEntity<ExampleVehicle> {
    /**
     * One block wide and 0.6 high, built under the id "vehicle"; Examples registers it as
     * examples:vehicle.
     */
    public static final EntityType<ExampleVehicle> TYPE = EntityType.Builder.of(ExampleVehicle::new, MobCategory.MISC).sized(1.0F, 0.6F).build("vehicle");
    /**
     * Three riders may board, but getMaxPassengers gives two steering seats, so the third rider's
     * seat 2 is dropped by updateSharedControls.
     */
    static final int RIDERS = 3;

    private final SharedVehicleControls controls = new SharedVehicleControls();
    private final List<EntityPart<? extends MultiPartEntity<ExampleVehicle>, ? extends Entity>> parts = new ArrayList<>();

    public ExampleVehicle(EntityType<? extends ExampleVehicle> type, Level level) {
        super(type, level);
        for (int i = 0; i < 2; i++) {
            // Each part has the root's size, 1.0 by 0.6.
            EntityPart<ExampleVehicle, ? extends Entity> part = Services.ENTITY_PARTS_PROVIDER.createPart(this, 1.0F, 0.6F);
            parts.add(part);
            // Parts are registered under their own entity ids only when the level can hold parts;
            // hurt removes them under the same ids.
            if (level instanceof LevelWithEntityParts partsLevel) {
                partsLevel.addEntityPart(part.getEntity().getId(), part);
            }
        }
    }

    @Override
    public ExampleVehicle getEntity() {
        return this;
    }

    @Override
    public List<EntityPart<? extends MultiPartEntity<ExampleVehicle>, ? extends Entity>> getAllParts() {
        return parts;
    }

    @Override
    public void tick() {
        super.tick();
        // Parts tick after super.tick, so the boat's position for this tick is already set when
        // they do.
        parts.forEach(part -> part.getEntity().tick());
    }

    @Override
    public void tickPart(EntityPart<?, ? extends Entity> part) {
        // The part at index 0 goes to x - 1 and every other index to x + 1; a boat at x 10 puts
        // its parts at 9 and 11. A part not in the list gives -1 and so also goes east.
        part.getEntity().setPos(getX() + (parts.indexOf(part) == 0 ? -1 : 1), getY(), getZ());
    }

    @Override
    public boolean isRootHitboxPickable() {
        return true;
    }

    @Override
    protected boolean canAddPassenger(Entity passenger) {
        // Checked before the rider is added, so a third passenger is accepted and a fourth
        // refused.
        return getPassengers().size() < RIDERS;
    }

    @Override
    public Entity getPilotingEntity() {
        return getFirstPassenger();
    }

    @Override
    public boolean canPassengerControlVehicle(Entity entity) {
        // Only players who ride this boat may steer it.
        return entity instanceof Player && hasPassenger(entity);
    }

    @Override
    public int getMaxPassengers() {
        // Steering seats run from 0 to 1.
        return 2;
    }

    /**
     * On a rider's client: its keys go out as its seat's, its place among the riders.
     */
    @Override
    public void setInput(boolean left, boolean right, boolean up, boolean down) {
        super.setInput(left, right, up, down);
        for (Entity rider : getPassengers()) {
            // Only the player on this client sends, and only for its own seat; the third passenger
            // sends seat 2.
            if (rider instanceof Player player && player.isLocalPlayer()) {
                Services.VEHICLE_STEERING_PROVIDER.sendVehicleSteeringUpdate(getId(), getPassengers().indexOf(rider), new SharedVehicleControls.Inputs(left, right, up, down));
            }
        }
    }

    /**
     * A seat beyond the steering seats is ignored, as seats must run from 0 to count-1.
     */
    @Override
    public void updateSharedControls(int seat, SharedVehicleControls.Inputs inputs) {
        if (seat >= 0 && seat < getMaxPassengers()) {
            controls.setSeatInputs(seat, inputs);
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // A boat already removed returns false, so a second hit changes nothing.
        if (isRemoved()) {
            return false;
        }
        if (level() instanceof LevelWithEntityParts partsLevel) {
            // The parts leave the level before the boat is discarded, so their ids no longer
            // resolve; damage of any amount breaks it.
            parts.forEach(part -> partsLevel.removeEntityPart(part.getEntity().getId()));
        }
        discard();
        return true;
    }

    @Override
    public String toString() {
        // Prints the saved tag and each combined count after the entity's usual text, as the tests
        // read it.
        return super.toString() + " controls " + controls.getCompoundTag() + " left " + controls.getCombinedLeftTurning() + " right " + controls.getCombinedRightTurning()
                + " forward " + controls.getCombinedForward() + " backward " + controls.getCombinedBackward();
    }
}
