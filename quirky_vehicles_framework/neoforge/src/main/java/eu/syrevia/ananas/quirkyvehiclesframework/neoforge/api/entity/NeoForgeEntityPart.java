/*
 * Binds a NeoForge PartEntity to a multipart parent with a fixed scalable size and exposes it as
 * the framework's EntityPart. It keeps no synced or saved data of its own. On each tick it runs
 * the base entity tick and then hands itself to the parent's tickPart.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.neoforge.api.entity;

import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.EntityPart;
import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.MultiPartEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.neoforged.neoforge.entity.PartEntity;

import org.jetbrains.annotations.NotNull;

public class NeoForgeEntityPart<T extends Entity & MultiPartEntity<? extends Entity>> extends PartEntity<T> implements EntityPart<T, NeoForgeEntityPart<? extends Entity>> {

    /**
     * Set in the constructor and returned by getDimensions for every pose, so the hitbox size does
     * not change with pose.
     */
    EntityDimensions dimensions;

    public NeoForgeEntityPart(T parent, float width, float height) {
        super(parent);
        this.dimensions = EntityDimensions.scalable(width, height);
        // Called after dimensions is assigned so the bounding box is rebuilt from the requested
        // width and height.
        refreshDimensions();
    }

    @Override
    public T getPartParent() {
        return this.getParent();
    }

    @Override
    public NeoForgeEntityPart<? extends Entity> getEntity() {
        return this;
    }

    /**
     * The part syncs no data and reads or writes nothing in save data.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {

    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compoundTag) {

    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compoundTag) {

    }

    @Override
    public void tick() {
        super.tick();
        // The parent receives this part on every tick, after the base entity tick has finished.
        this.getParent().tickPart(this);
    }

    @Override
    public double getOldX() {
        // Exposes the previous-position fields xOld, yOld and zOld through the EntityPart getters.
        return xOld;
    }

    @Override
    public double getOldY() {
        return yOld;
    }

    @Override
    public double getOldZ() {
        return zOld;
    }

    @Override
    public @NotNull EntityDimensions getDimensions(@NotNull Pose pose) {
        return dimensions;
    }
}
