// Stand-in for Minecraft's BlockGetter.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
    BlockState getBlockState(BlockPos pos);

    /** Looks every tenth of a block; null if nothing stops motion. */
    default BlockHitResult clip(Vec3 from, Vec3 to) {
        Vec3 way = to.subtract(from);
        int steps = (int) Math.ceil(way.length() * 10);
        for (int i = 1; i <= steps; i++) {
            Vec3 at = from.add(way.scale((double) i / steps));
            if (getBlockState(BlockPos.containing(at.x, at.y, at.z)).blocksMotion()) {
                // Gives the last free sample point, not the exact face hit as the game does.
                return new BlockHitResult(from.add(way.scale((i - 1.0) / steps)));
            }
        }
        return null;
    }
}
