// Stand-in for Minecraft's Tag: a value of named binary data, printed as SNBT.
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
