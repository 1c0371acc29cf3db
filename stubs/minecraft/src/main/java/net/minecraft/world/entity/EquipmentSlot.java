// Stand-in for Minecraft's EquipmentSlot: the hands (the stand-in has no armour).
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public enum EquipmentSlot {
    MAINHAND, OFFHAND;

    /** What of the stack the slot takes: a hand takes it whole. */
    public ItemStack limit(ItemStack stack) {
        return stack;
    }
}
