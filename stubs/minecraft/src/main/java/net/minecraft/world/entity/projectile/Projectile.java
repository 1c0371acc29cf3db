// Stand-in for Minecraft's Projectile.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(Entity owner) {
        ownerUUID = owner == null ? null : owner.getUUID();
        cachedOwner = owner;
    }

    public Entity getOwner() {
        if (cachedOwner == null || cachedOwner.isRemoved()) {
            // Looks the owner up on any level, client side too; the game only does so on a server
            // level.
            cachedOwner = ownerUUID == null ? null
                    : level().getAllEntities().stream().filter(entity -> entity.getUUID().equals(ownerUUID)).findFirst().orElse(null);
        }
        return cachedOwner;
    }

    public boolean ownedBy(Entity entity) {
        return entity != null && entity.getUUID().equals(ownerUUID);
    }

    /** Without spread. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 direction = new Vec3(x, y, z);
        setDeltaMovement(direction.scale(velocity / direction.length()));
    }

    @Override
    public String toString() {
        return super.toString() + " owned by " + (getOwner() == null ? "nobody" : getOwner().getName().getString());
    }
}
