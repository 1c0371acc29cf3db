// Stand-in for Minecraft's CreativeModeTab: the loader lists a tab's items when it is shown.
package net.minecraft.world.item;

public class CreativeModeTab {
}
