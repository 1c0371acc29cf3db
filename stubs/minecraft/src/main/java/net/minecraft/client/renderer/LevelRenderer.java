// Stand-in for Minecraft's LevelRenderer: draws a line box as its two far corners (the game draws
// its twelve edges).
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
