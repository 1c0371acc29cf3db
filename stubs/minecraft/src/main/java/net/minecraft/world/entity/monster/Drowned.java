// Stand-in for Minecraft's Drowned (Zombie and Monster folded in), with no time of day.
package net.minecraft.world.entity.monster;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Drowned extends PathfinderMob implements RangedAttackMob {
    public Drowned(EntityType<? extends Drowned> type, Level level) {
        super(type, level);
    }

    @Override
    protected void registerGoals() {
        addBehaviourGoals();
    }

    protected void addBehaviourGoals() {
        // Only these goals and a player target; the game's drowned also melees, wanders and
        // targets more kinds of mob.
        goalSelector.addGoal(1, new DrownedGoToWaterGoal(this, 1.0));
        goalSelector.addGoal(2, new DrownedTridentAttackGoal(this, 1.0, 40, 10.0F));
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public float getSpeed() {
        // A fixed value; the game reads the movement speed attribute.
        return 0.23F;
    }

    @Override
    public void performRangedAttack(LivingEntity target, float power) {
        ItemStack weapon = getMainHandItem();
        ThrownTrident trident = new ThrownTrident(level(), this, weapon.is(Items.TRIDENT) ? weapon : new ItemStack(Items.TRIDENT));
        double dx = target.getX() - getX();
        double dy = target.getY() + target.getBbHeight() / 3 - trident.getY();
        double dz = target.getZ() - getZ();
        // Spread is fixed at 14 here; the game lowers it with difficulty.
        trident.shoot(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2, dz, 1.6F, 14.0F);
        level().addFreshEntity(trident);
    }

    static class DrownedTridentAttackGoal extends RangedAttackGoal {
        private final Drowned drowned;

        DrownedTridentAttackGoal(Drowned drowned, double speedModifier, int attackInterval, float attackRadius) {
            super(drowned, speedModifier, attackInterval, attackRadius);
            this.drowned = drowned;
        }

        @Override
        public boolean canUse() {
            return super.canUse() && drowned.getMainHandItem().is(Items.TRIDENT);
        }
    }

    static class DrownedGoToWaterGoal extends Goal {
        private final PathfinderMob mob;
        private final double speedModifier;
        private BlockPos water;

        DrownedGoToWaterGoal(PathfinderMob mob, double speedModifier) {
            this.mob = mob;
            this.speedModifier = speedModifier;
            setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            // Takes the nearest fluid block at any time of day; the game only seeks water by day
            // and picks a random spot.
            water = mob.isInWater() ? null : BlockPos.betweenClosedStream(mob.getBoundingBox().inflate(10, 2, 10))
                    .filter(pos -> !mob.level().getBlockState(pos).getFluidState().isEmpty())
                    .min(Comparator.comparingDouble(pos -> pos.distToCenterSqr(mob.position()))).orElse(null);
            return water != null;
        }

        @Override
        public boolean canContinueToUse() {
            return !mob.getNavigation().isDone();
        }

        @Override
        public void start() {
            mob.getNavigation().moveTo(mob.getNavigation().createPath(water, 1), speedModifier);
        }
    }
}
