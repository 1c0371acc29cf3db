// Stand-in for Minecraft's MobCategory: the kind of spawning an entity type belongs to.
package net.minecraft.world.entity;

public enum MobCategory {
    MISC
}
