// Stand-in for Minecraft's FluidState. The stand-in world only has still fluids, whose flow is zero.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.Vec3;

public record FluidState(boolean isEmpty, Vec3 flow) {
    public static final FluidState EMPTY = new FluidState(true, Vec3.ZERO);
    public static final FluidState WATER = new FluidState(false, Vec3.ZERO);

    public Vec3 getFlow(BlockGetter level, BlockPos pos) {
        return flow;
    }
}
