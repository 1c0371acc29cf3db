// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private int damage;
    private DataComponentMap components = DataComponentMap.EMPTY;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public int getMaxDamage() {
        return item.getMaxDamage();
    }

    public int getDamageValue() {
        return damage;
    }

    public void setDamageValue(int damage) {
        this.damage = Math.clamp(damage, 0, getMaxDamage());
    }

    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // No creative or enchantment checks here, and damage is not clamped, unlike the game.
        if (getMaxDamage() > 0) {
            damage += amount;
            if (damage >= getMaxDamage()) {
                shrink(1);
            }
        }
    }

    public DataComponentMap getComponents() {
        return components;
    }

    public void applyComponents(DataComponentPatch patch) {
        components = patch.applyTo(components);
    }

    public ItemStack copy() {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.components = components;
        return copy;
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem() + (damage > 0 ? " damage " + damage + "/" + getMaxDamage() : "") + (components.isEmpty() ? "" : " " + components);
    }
}
