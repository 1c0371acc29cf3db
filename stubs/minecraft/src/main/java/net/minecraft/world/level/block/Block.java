// Stand-in for Minecraft's Block: one state per block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class Block {
    private final BlockState defaultState;
    final boolean collides;

    public Block(boolean collides, FluidState fluid) {
        this.collides = collides;
        this.defaultState = new BlockState(this, fluid);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
    }

    @Override
    public String toString() {
        // Gives the bare registry key, where Minecraft wraps it as Block{key}.
        return String.valueOf(net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(this));
    }
}
