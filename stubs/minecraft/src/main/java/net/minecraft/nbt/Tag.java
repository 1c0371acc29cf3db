// Stand-in for Minecraft's Tag, printed as SNBT.
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
