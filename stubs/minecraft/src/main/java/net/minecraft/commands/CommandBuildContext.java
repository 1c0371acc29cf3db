// Stand-in for Minecraft's CommandBuildContext; the stand-in's arguments need no registries.
package net.minecraft.commands;

public interface CommandBuildContext {
}
