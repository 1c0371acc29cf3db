// Stand-in for Minecraft's LevelRenderer: a line box is drawn as its two far corners.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;

public class LevelRenderer {
    public static void renderLineBox(PoseStack poseStack, VertexConsumer consumer, AABB box, float red, float green, float blue, float alpha) {
        consumer.addVertex(poseStack.last(), (float) box.minX, (float) box.minY, (float) box.minZ);
        consumer.addVertex(poseStack.last(), (float) box.maxX, (float) box.maxY, (float) box.maxZ);
    }
}
