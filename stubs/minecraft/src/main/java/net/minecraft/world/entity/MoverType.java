// Stand-in for Minecraft's MoverType: who caused a movement.
package net.minecraft.world.entity;

public enum MoverType {
    SELF, PLAYER
}
