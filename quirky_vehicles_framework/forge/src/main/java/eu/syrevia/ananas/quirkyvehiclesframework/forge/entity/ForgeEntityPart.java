/*
 * Forge PartEntity base for multipart hitboxes. PartEntity holds the parent, and the size is fixed
 * at construction for every pose. Nothing is synced or saved. Each tick, after the base tick, it
 * calls the parent's tickPart with itself.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.forge.entity;

import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.EntityPart;
import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.MultiPartEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraftforge.entity.PartEntity;

import org.jetbrains.annotations.NotNull;

/**
 * This class is an implementation of a {@link net.minecraftforge.entity.PartEntity}.
 * It's implementation mostly defers to the base Entity and parent.
 * @param <T> Class of the base Entity
 */
public class ForgeEntityPart<T extends Entity & MultiPartEntity<? extends Entity>> extends PartEntity<T> implements EntityPart<T, ForgeEntityPart<? extends Entity>> {
    EntityDimensions dimensions;

    public ForgeEntityPart(T parent, float pWidth, float pHeight) {
        super(parent);
        // Set before refreshDimensions, which reads the size through the overridden getDimensions;
        // swapping the two lines would hand it a null size.
        this.dimensions = EntityDimensions.scalable(pWidth, pHeight);
        refreshDimensions();
    }

    @Override
    public T getPartParent() {
        return getParent();
    }

    @Override
    public ForgeEntityPart<? extends Entity> getEntity() {
        // Returns this directly, so no unchecked cast is needed, unlike GenericEntityPart.
        return this;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {}

    @Override
    protected void readAdditionalSaveData(@NotNull CompoundTag pCompound) {}

    @Override
    protected void addAdditionalSaveData(@NotNull CompoundTag pCompound) {}

    public void tick() {
        super.tick();
        // getParent is the parent passed to the PartEntity constructor.
        getParent().tickPart(this);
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

    @Override
    public @NotNull EntityDimensions getDimensions(@NotNull Pose poseIn) {
        return this.dimensions;
    }
}
