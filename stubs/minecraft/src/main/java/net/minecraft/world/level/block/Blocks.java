// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.FluidState;

public class Blocks {
    public static final Block AIR = register("air", new Block(false, FluidState.EMPTY));
    public static final Block STONE = register("stone", new Block(true, FluidState.EMPTY));
    public static final Block GLASS = register("glass", new Block(true, FluidState.EMPTY));
    /**
     * A plain Block holding still water, where Minecraft uses a liquid block.
     */
    public static final Block WATER = register("water", new Block(false, FluidState.WATER));

    private static Block register(String name, Block block) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
    }
}
