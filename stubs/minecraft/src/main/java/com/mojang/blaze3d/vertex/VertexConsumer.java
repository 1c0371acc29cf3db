// Stand-in for Minecraft's VertexConsumer: takes the vertices drawn.
package com.mojang.blaze3d.vertex;

import org.joml.Vector3f;

@FunctionalInterface
public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);

    /** A vertex placed by the pose. */
    default VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
        Vector3f at = pose.pose().transformPosition(x, y, z, new Vector3f());
        return addVertex(at.x, at.y, at.z);
    }
}
