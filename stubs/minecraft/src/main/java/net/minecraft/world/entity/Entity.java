// Stand-in for Minecraft's Entity: plain movement with vertical collision, riding and pushing.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = Vec3.ZERO;
    private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
    private Vec3 deltaMovement = Vec3.ZERO;
    public double xOld;
    public double yOld;
    public double zOld;
    public float fallDistance;
    public boolean hasImpulse;
    protected boolean firstTick = true;
    private boolean onGround;
    private boolean shiftKeyDown;
    private boolean removed;
    private Pose pose = Pose.STANDING;
    private Vec3 look = new Vec3(0, 0, 1);
    private float yRot;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public int getId() {
        return id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public Vec3 position() {
        return position;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(position.x, position.y, position.z);
    }

    public ChunkPos chunkPosition() {
        return new ChunkPos(blockPosition());
    }

    public AABB getBoundingBox() {
        return bb;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
        bb = getDimensions(pose).makeBoundingBox(position);
    }

    public float getBbHeight() {
        return getDimensions(pose).height();
    }

    public double getEyeY() {
        // The eye sits at 0.85 of the box height for every type here; Minecraft reads the eye
        // height from the dimensions, which a type's builder may set.
        return position.y + getBbHeight() * 0.85;
    }

    public Vec3 getEyePosition() {
        return new Vec3(position.x, getEyeY(), position.z);
    }

    /** The stand-in keeps where it looks as a vector to the point, and the yaw of it. */
    public void lookAt(Vec3 target) {
        look = target.subtract(getEyePosition());
        yRot = (float) Math.toDegrees(Math.atan2(look.z, look.x)) - 90.0F;
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    /** The ray ends at the point looked at: it hits the block there, or its fluid if asked. */
    public HitResult pick(double distance, float partialTicks, boolean hitFluids) {
        Vec3 end = getEyePosition().add(look);
        BlockState state = level.getBlockState(BlockPos.containing(end.x, end.y, end.z));
        boolean hit = look.length() <= distance && (state.blocksMotion() || hitFluids && !state.getFluidState().isEmpty());
        return hit ? new BlockHitResult(end) : BlockHitResult.miss(end);
    }

    public Vec3 getLookAngle() {
        return look.scale(1 / look.length());
    }

    public double distanceToSqr(Entity other) {
        return position.distanceToSqr(other.position);
    }

    public float distanceTo(Entity other) {
        return (float) Math.sqrt(distanceToSqr(other));
    }

    public boolean isInWater() {
        return !level.getBlockState(blockPosition()).getFluidState().isEmpty();
    }

    public boolean isUnderWater() {
        return !level.getBlockState(BlockPos.containing(position.x, getEyeY(), position.z)).getFluidState().isEmpty();
    }

    public EntityDimensions getDimensions(Pose pose) {
        return type.getDimensions();
    }

    public void refreshDimensions() {
        setPos(position.x, position.y, position.z);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public Vec3 getKnownMovement() {
        return deltaMovement;
    }

    public boolean onGround() {
        return onGround;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public Pose getPose() {
        return pose;
    }

    public void setPose(Pose pose) {
        this.pose = pose;
    }

    public boolean isCrouching() {
        return pose == Pose.CROUCHING;
    }

    public Component getName() {
        return Component.translatable("entity." + type.getDescriptionId());
    }

    public Component getDisplayName() {
        return getName();
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        removed = true;
        List.copyOf(passengers).forEach(Entity::stopRiding);
        stopRiding();
    }

    public boolean startRiding(Entity entity) {
        if (entity == vehicle || entity.getRootVehicle() == this || !entity.canAddPassenger(this)) {
            return false;
        }
        stopRiding();
        vehicle = entity;
        entity.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            Entity old = vehicle;
            vehicle = null;
            old.removePassenger(this);
        }
    }

    protected void removePassenger(Entity passenger) {
        passengers.remove(passenger);
    }

    protected boolean canAddPassenger(Entity passenger) {
        return passengers.isEmpty();
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public Entity getRootVehicle() {
        return vehicle == null ? this : vehicle.getRootVehicle();
    }

    public boolean isPassenger() {
        return vehicle != null;
    }

    public boolean isVehicle() {
        return !passengers.isEmpty();
    }

    public List<Entity> getPassengers() {
        return List.copyOf(passengers);
    }

    public Entity getFirstPassenger() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public boolean hasPassenger(Entity entity) {
        return passengers.contains(entity);
    }

    public boolean isPassengerOfSameVehicle(Entity entity) {
        return getRootVehicle() == entity.getRootVehicle();
    }

    public LivingEntity getControllingPassenger() {
        return null;
    }

    public Entity getControlledVehicle() {
        return vehicle != null && vehicle.getControllingPassenger() == this ? vehicle : null;
    }

    public boolean canBeCollidedWith() {
        return false;
    }

    public boolean canCollideWith(Entity entity) {
        return entity.canBeCollidedWith() && !isPassengerOfSameVehicle(entity);
    }

    public boolean isPushable() {
        return false;
    }

    public boolean isPickable() {
        return false;
    }

    public ItemStack getPickResult() {
        return null;
    }

    public boolean is(Entity entity) {
        return this == entity;
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    public void push(Entity entity) {
        if (isPassengerOfSameVehicle(entity)) {
            return;
        }
        double dx = entity.getX() - getX();
        double dz = entity.getZ() - getZ();
        double distance = Math.max(Math.abs(dx), Math.abs(dz));
        if (distance >= 0.01) {
            distance = Math.sqrt(distance);
            double scale = Math.min(1.0 / distance, 1.0) * 0.05 / distance;
            dx *= scale;
            dz *= scale;
            if (!isVehicle() && isPushable()) {
                push(-dx, 0, -dz);
            }
            if (!entity.isVehicle() && entity.isPushable()) {
                entity.push(dx, 0, dz);
            }
        }
    }

    public void push(double x, double y, double z) {
        setDeltaMovement(deltaMovement.add(x, y, z));
        hasImpulse = true;
    }

    // The stand-in saves and syncs no data.
    public boolean shouldBeSaved() {
        return !isPassenger();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    public boolean isAlive() {
        return !removed;
    }

    public ItemEntity spawnAtLocation(ItemStack stack) {
        // An empty stack still spawns an item here; Minecraft's spawnAtLocation returns null for
        // one.
        ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack);
        level.addFreshEntity(item);
        return item;
    }

    public void playerTouch(Player player) {
    }

    public void tick() {
        // Only the previous position and the first-tick flag are updated; Minecraft's base tick
        // also handles fluids, fire and the like.
        xOld = position.x;
        yOld = position.y;
        zOld = position.z;
        firstTick = false;
    }

    /** Blocks stop only downward motion. */
    public void move(MoverType type, Vec3 delta) {
        double dy = delta.y;
        if (dy < 0) {
            for (BlockPos pos : BlockPos.betweenClosedStream(bb.expandTowards(0, dy, 0).inflate(-1.0E-7)).toList()) {
                if (level.getBlockState(pos).blocksMotion() && pos.getY() + 1 <= bb.minY + 1.0E-7) {
                    dy = Math.max(dy, pos.getY() + 1 - bb.minY);
                }
            }
        }
        setPos(position.x + delta.x, position.y + dy, position.z + delta.z);
        onGround = !level.noCollision(bb.expandTowards(0, -1.0E-3, 0).inflate(-1.0E-4, 0, -1.0E-4));
        checkFallDamage(dy, onGround);
        BlockPos on = BlockPos.containing(position.x, position.y - 0.2, position.z);
        BlockState stateOn = level.getBlockState(on);
        if (onGround && !isShiftKeyDown()) {
            stateOn.getBlock().stepOn(level, on, stateOn, this);
        }
    }

    protected void checkFallDamage(double dy, boolean onGround) {
        // Landing clears the fall distance without calling the block's fall handler, which
        // Minecraft calls on landing.
        if (onGround) {
            fallDistance = 0;
        } else if (dy < 0) {
            fallDistance -= (float) dy;
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + getName().getString() + "'/" + id + ", " + position + "]";
    }
}
