// Stand-in for Minecraft's PathNavigation: straight paths, a step up or down at most.
package net.minecraft.world.entity.ai.navigation;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private static final int MAX_NODES = 35;
    private final Mob mob;
    private Path path;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public Path createPath(BlockPos target, int accuracy) {
        BlockPos at = mob.blockPosition();
        List<BlockPos> nodes = new ArrayList<>(List.of(at));
        while (at.distManhattan(target) > accuracy && nodes.size() < MAX_NODES) {
            BlockPos next = standable(at.offset(Integer.signum(target.getX() - at.getX()), 0, Integer.signum(target.getZ() - at.getZ())));
            if (next == null || next.equals(at)) {
                break;
            }
            nodes.add(at = next);
        }
        return new Path(nodes, at.distManhattan(target) <= accuracy);
    }

    private BlockPos standable(BlockPos pos) {
        Level level = mob.level();
        for (BlockPos candidate : List.of(pos, pos.above(), pos.below())) {
            if (!level.getBlockState(candidate).blocksMotion() && !level.getBlockState(candidate.above()).blocksMotion()
                    && level.getBlockState(candidate.below()).blocksMotion()) {
                return candidate;
            }
        }
        return null;
    }

    public boolean moveTo(Path path, double speedModifier) {
        if (path == null || !path.sameAs(this.path)) {
            this.path = path;
        }
        this.speedModifier = speedModifier;
        return path != null;
    }

    public boolean moveTo(Entity entity, double speedModifier) {
        return moveTo(createPath(entity.blockPosition(), 1), speedModifier);
    }

    public boolean isDone() {
        return path == null || path.isDone();
    }

    public void stop() {
        path = null;
    }

    public void tick() {
        while (!isDone() && wayTo(path.getNextNodePos()).length() < 0.5) {
            path.advance();
        }
        if (!isDone()) {
            Vec3 way = wayTo(path.getNextNodePos());
            way = way.scale(Math.min(1, mob.getSpeed() * speedModifier / way.length()));
            // Sets the position directly, with no collision or move control, which Minecraft's
            // navigation drives instead.
            mob.setPos(mob.getX() + way.x, mob.getY() + way.y, mob.getZ() + way.z);
        }
    }

    private Vec3 wayTo(BlockPos node) {
        return new Vec3(node.getX() + 0.5, node.getY(), node.getZ() + 0.5).subtract(mob.position());
    }
}
