// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import standin.LoaderHooks;

public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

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

    protected void pushEntities() {
        level().getEntities(this, getBoundingBox(), Entity::isPushable).forEach(entity -> entity.push(this));
    }

    public void jumpFromGround() {
        // Adds 0.42 to the vertical speed; Minecraft sets it to the larger of the jump power and
        // the current rise.
        setDeltaMovement(getDeltaMovement().add(new Vec3(0, 0.42, 0)));
        hasImpulse = true;
        LoaderHooks.each(hooks -> hooks.livingJump(this));
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
        return EquipmentSlot.MAINHAND;
    }

    /** Shows clients the pick-up. */
    public void take(Entity entity, int amount) {
    }

    public boolean hasLineOfSight(Entity entity) {
        return entity.level() == level() && level().clip(getEyePosition(), entity.getEyePosition()) == null;
    }

    public float getSpeed() {
        return 0.1F;
    }

    @Override
    public String toString() {
        return super.toString() + " holding " + equipment.values().stream().filter(stack -> !stack.isEmpty()).toList();
    }
}
