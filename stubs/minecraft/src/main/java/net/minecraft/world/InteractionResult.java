// Stand-in for Minecraft's InteractionResult: what came of a player's use of something.
package net.minecraft.world;

public enum InteractionResult {
    CONSUME, PASS
}
