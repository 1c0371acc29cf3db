/*
 * A plain Entity used as one hitbox of a multipart parent. It takes the parent's type and level,
 * has a fixed scalable size, and stores or syncs no data. After each of its own ticks it calls the
 * parent's tickPart with itself.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.api.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;

import org.jetbrains.annotations.NotNull;

/**
 * This class is a generic version of a {@link net.minecraftforge.entity.PartEntity}.
 * @param <T> Class of the base Entity
 * @param <S> Class of this part Entity
 */
public class GenericEntityPart<T extends Entity & MultiPartEntity<? extends Entity>, S extends Entity> extends Entity implements EntityPart<T, S> {
    T parent;
    EntityDimensions dimensions;

    public GenericEntityPart(T parent, float pWidth, float pHeight) {
        super(parent.getType(), parent.level());
        this.parent = parent;
        // Assigned before refreshDimensions, which reads the size through the overridden
        // getDimensions.
        dimensions = EntityDimensions.scalable(pWidth, pHeight);
        refreshDimensions();
    }

    @Override
    public T getPartParent() {
        return parent;
    }

    @Override
    @SuppressWarnings("unchecked")
    public S getEntity() {
        // Unchecked cast: S must be this object's own class, or callers get a ClassCastException
        // when they use the result.
        return (S)this;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {}

    @Override
    protected void readAdditionalSaveData(@NotNull CompoundTag pCompound) {}

    @Override
    protected void addAdditionalSaveData(@NotNull CompoundTag pCompound) {}

    public void tick() {
        super.tick();
        parent.tickPart(this);
    }

    public double getOldX() {
        return xOld;
    }

    public double getOldY() {
        return yOld;
    }

    public double getOldZ() {
        return zOld;
    }

    /**
     * Ignores the pose, so every pose uses the size given at construction.
     */
    @Override
    public @NotNull EntityDimensions getDimensions(@NotNull Pose poseIn) {
        return this.dimensions;
    }
}
