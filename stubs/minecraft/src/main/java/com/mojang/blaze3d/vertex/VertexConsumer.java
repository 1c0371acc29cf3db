// Stand-in for Minecraft's VertexConsumer: takes the vertices drawn.
package com.mojang.blaze3d.vertex;

@FunctionalInterface
public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);

    /** A vertex placed by the pose. */
    default VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
        return addVertex((float) (pose.translation().x + x), (float) (pose.translation().y + y), (float) (pose.translation().z + z));
    }
}
