// Stand-in for Minecraft's RangedAttackGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob rangedAttackMob;
    private LivingEntity target;
    private int attackTime = -1;
    private final double speedModifier;
    private int seeTime;
    private final int attackInterval;
    private final float attackRadius;

    public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackInterval, float attackRadius) {
        this.mob = (Mob) mob;
        this.rangedAttackMob = mob;
        this.speedModifier = speedModifier;
        this.attackInterval = attackInterval;
        this.attackRadius = attackRadius;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = mob.getTarget();
        if (target == null || !target.isAlive()) {
            return false;
        }
        this.target = target;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        return canUse() || target.isAlive() && !mob.getNavigation().isDone();
    }

    @Override
    public void stop() {
        target = null;
        seeTime = 0;
        attackTime = -1;
    }

    @Override
    public void tick() {
        double distance = mob.distanceTo(target);
        boolean canSee = mob.hasLineOfSight(target);
        seeTime = canSee ? seeTime + 1 : 0;
        // Nothing turns the mob toward the target here; Minecraft's goal sets its look control
        // each tick.
        if (distance <= attackRadius && seeTime >= 5) {
            mob.getNavigation().stop();
        } else {
            mob.getNavigation().moveTo(target, speedModifier);
        }
        if (--attackTime == 0) {
            if (canSee) {
                rangedAttackMob.performRangedAttack(target, (float) Math.clamp(distance / attackRadius, 0.1, 1.0));
                // A fixed delay; Minecraft picks it between a minimum and maximum interval by
                // distance.
                attackTime = attackInterval;
            }
        } else if (attackTime < 0) {
            attackTime = attackInterval;
        }
    }
}
