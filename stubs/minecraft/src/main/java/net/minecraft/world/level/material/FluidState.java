// Stand-in for Minecraft's FluidState: fluids here are still.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.Vec3;

public record FluidState(boolean isEmpty) {
    public static final FluidState EMPTY = new FluidState(true);
    public static final FluidState WATER = new FluidState(false);

    public Vec3 getFlow(BlockGetter level, BlockPos pos) {
        // Zero whatever the neighbours, unlike Minecraft's computed flow.
        return Vec3.ZERO;
    }
}
