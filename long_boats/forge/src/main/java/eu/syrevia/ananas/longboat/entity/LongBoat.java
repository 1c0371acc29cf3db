package eu.syrevia.ananas.longboat.entity;

import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.EntityPart;
import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.MultiPartEntity;
import eu.syrevia.ananas.quirkyvehiclesframework.api.vehicle.MultiSteerableVehicle;
import eu.syrevia.ananas.quirkyvehiclesframework.controls.SharedVehicleControls;
import eu.syrevia.ananas.quirkyvehiclesframework.level.LevelWithEntityParts;
import eu.syrevia.ananas.quirkyvehiclesframework.platform.Services;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * A boat 4.375 blocks long for four riders, each steering from their seat: it turns and moves by
 * all seats' keys together. Three hull parts lie along it. T is the type the loader's multi-part
 * interface names; the boat's entity is itself.
 */
public class LongBoat<T extends Entity> extends Boat implements MultiSteerableVehicle, MultiPartEntity<T> {
    static final float LENGTH = 4.375F;
    static final int PARTS = 3;

    private final SharedVehicleControls controls = new SharedVehicleControls();
    private final List<EntityPart<? extends MultiPartEntity<T>, ? extends Entity>> parts = new ArrayList<>();

    public LongBoat(EntityType<? extends LongBoat<?>> entityType, Level level) {
        super(entityType, level);
        for (int i = 0; i < PARTS; i++) {
            parts.add(Services.ENTITY_PARTS_PROVIDER.createPart(this, LENGTH / PARTS, entityType.getDimensions().height()));
        }
    }

    public LongBoat(EntityType<? extends LongBoat<?>> entityType, Level level, double x, double y, double z) {
        this(entityType, level);
        setPos(x, y, z);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getEntity() {
        return (T) this;
    }

    @Override
    public List<EntityPart<? extends MultiPartEntity<T>, ? extends Entity>> getAllParts() {
        return parts;
    }

    // each part keeps its place along the hull, stern to bow, as the boat turns
    @Override
    public void tickPart(EntityPart<?, ? extends Entity> part) {
        double along = (parts.indexOf(part) - (PARTS - 1) / 2.0) * LENGTH / PARTS;
        float yaw = getYRot() * Mth.DEG_TO_RAD;
        part.getEntity().setPos(getX() - Mth.sin(yaw) * along, getY(), getZ() + Mth.cos(yaw) * along);
    }

    @Override
    public boolean isRootHitboxPickable() {
        return true;
    }

    @Override
    public void tick() {
        // the level knows the parts from the boat's first tick
        if (firstTick && level() instanceof LevelWithEntityParts partsLevel) {
            parts.forEach(part -> partsLevel.addEntityPart(part.getEntity().getId(), part));
        }
        super.tick();
        // each seat's left or right turns it a degree a tick, its forward pushes, its backward brakes
        setYRot(getYRot() + controls.getCombinedRightTurning() - controls.getCombinedLeftTurning());
        float push = 0.04F * controls.getCombinedForward() - 0.005F * controls.getCombinedBackward();
        float yaw = getYRot() * Mth.DEG_TO_RAD;
        setDeltaMovement(getDeltaMovement().add(-Mth.sin(yaw) * push, 0.0, Mth.cos(yaw) * push));
        parts.forEach(part -> part.getEntity().tick());
    }

    @Override
    public Entity getPilotingEntity() {
        return getFirstPassenger();
    }

    @Override
    public boolean canPassengerControlVehicle(Entity entity) {
        return entity instanceof Player && hasPassenger(entity);
    }

    @Override
    public int getMaxPassengers() {
        return 4;
    }

    // a seat the boat lacks is ignored
    @Override
    public void updateSharedControls(int seat, SharedVehicleControls.Inputs inputs) {
        if (seat >= 0 && seat < getMaxPassengers()) {
            controls.setSeatInputs(seat, inputs);
        }
    }

    // a rider who gets off leaves no keys behind; those who stay send theirs again
    @Override
    protected void removePassenger(Entity passenger) {
        super.removePassenger(passenger);
        controls.clearInputs();
    }

    // on a rider's client, the keys go out as its seat's steering update
    @Override
    public void setInput(boolean left, boolean right, boolean up, boolean down) {
        super.setInput(left, right, up, down);
        List<Entity> riders = getPassengers();
        for (int seat = 0; seat < riders.size(); seat++) {
            if (riders.get(seat) instanceof Player player && player.isLocalPlayer()) {
                sendSteeringUpdate(seat, new SharedVehicleControls.Inputs(left, right, up, down));
            }
        }
    }

    // through the framework's steering provider; a loader may send its own payload instead
    protected void sendSteeringUpdate(int seat, SharedVehicleControls.Inputs inputs) {
        Services.VEHICLE_STEERING_PROVIDER.sendVehicleSteeringUpdate(getId(), seat, inputs);
    }

    @Override
    public Item getDropItem() {
        return eu.syrevia.ananas.longboat.platform.Services.DROP_ITEM_PROVIDER.getDropItem(getVariant());
    }

    @Override
    public void discard() {
        super.discard();
        if (level() instanceof LevelWithEntityParts partsLevel) {
            parts.forEach(part -> partsLevel.removeEntityPart(part.getEntity().getId()));
        }
    }
}
