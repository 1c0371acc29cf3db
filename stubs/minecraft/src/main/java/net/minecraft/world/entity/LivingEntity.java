// Stand-in for Minecraft's LivingEntity: what a mob or a player has beyond an entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import standin.LoaderHooks;

public abstract class LivingEntity extends Entity {
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public boolean isAffectedByFluids() {
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        pushEntities();
    }

    /** Pushes the pushable entities this one overlaps, as the game's aiStep does. */
    protected void pushEntities() {
        level().getEntities(this, getBoundingBox(), Entity::isPushable).forEach(entity -> entity.push(this));
    }

    /** A jump: upward speed, and the loaders' jump event. */
    public void jumpFromGround() {
        setDeltaMovement(getDeltaMovement().add(new Vec3(0, 0.42, 0)));
        hasImpulse = true;
        LoaderHooks.each(hooks -> hooks.livingJump(this));
    }
}
