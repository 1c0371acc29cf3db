// Stand-in for Minecraft's HolderLookup: the registries' contents, which the stand-in's data
// providers do not look into.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
