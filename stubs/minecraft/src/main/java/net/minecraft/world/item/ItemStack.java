// Stand-in for Minecraft's ItemStack: what an entity's pick result is made of (no items yet).
package net.minecraft.world.item;

public final class ItemStack {
}
