// Stand-in for Minecraft's EquipmentSlot: the hands.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public enum EquipmentSlot {
    MAINHAND, OFFHAND;

    public ItemStack limit(ItemStack stack) {
        return stack;
    }
}
