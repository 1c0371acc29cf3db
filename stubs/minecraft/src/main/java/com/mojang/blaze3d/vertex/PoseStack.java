// Stand-in for Minecraft's PoseStack: a stack of poses, here plain translations (no rotation or
// scale is drawn with).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.world.phys.Vec3;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(Vec3.ZERO));
    }

    public void pushPose() {
        poses.push(last());
    }

    public void popPose() {
        poses.pop();
    }

    public void translate(double x, double y, double z) {
        poses.push(new Pose(poses.pop().translation().add(x, y, z)));
    }

    public Pose last() {
        return poses.peek();
    }

    public record Pose(Vec3 translation) {
    }
}
