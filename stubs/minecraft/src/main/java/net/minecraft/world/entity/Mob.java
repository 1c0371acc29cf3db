// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import java.util.stream.Stream;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    protected final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        registerGoals();
    }

    protected void registerGoals() {
    }

    public PathNavigation getNavigation() {
        return navigation;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    /** Mobs here neither die nor despawn. */
    public void setGuaranteedDrop(EquipmentSlot slot) {
    }

    public void setPersistenceRequired() {
    }

    @Override
    public void tick() {
        super.tick();
        // No drag is applied while falling, unlike Minecraft's 0.98 per tick.
        setDeltaMovement(onGround() ? Vec3.ZERO : getDeltaMovement().add(0, -0.08, 0));
        move(MoverType.SELF, getDeltaMovement());
        // Both selectors re-pick goals every tick; Minecraft's mobs do so on alternate ticks.
        targetSelector.tick();
        goalSelector.tick();
        navigation.tick();
    }

    @Override
    public String toString() {
        return super.toString() + " running " + Stream.concat(targetSelector.getRunningGoals(), goalSelector.getRunningGoals()).toList();
    }
}
