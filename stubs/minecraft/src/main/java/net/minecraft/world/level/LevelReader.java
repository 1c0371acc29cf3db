// Stand-in for Minecraft's LevelReader.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockGetter {
    default boolean noCollision(AABB box) {
        // Full blocks only, unlike Minecraft's collision shapes.
        return BlockPos.betweenClosedStream(box.inflate(-1.0E-7)).noneMatch(pos -> getBlockState(pos).blocksMotion());
    }
}
