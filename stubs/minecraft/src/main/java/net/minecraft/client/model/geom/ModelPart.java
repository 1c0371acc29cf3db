// Stand-in for Minecraft's ModelPart: boxes in sixteenths of a block, each drawn as its two far
// corners, and named children.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;

import net.minecraft.world.phys.AABB;

public final class ModelPart {
    private final List<AABB> cubes;
    private final Map<String, ModelPart> children;
    private final PartPose pose;

    public ModelPart(List<AABB> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.cubes = cubes;
        this.children = children;
        this.pose = pose;
    }

    /**
     * An unknown name gives null here, unlike Minecraft's, which throws NoSuchElementException.
     */
    public ModelPart getChild(String name) {
        return children.get(name);
    }

    /**
     * packedLight and packedOverlay are ignored here; Minecraft's passes them to every vertex.
     */
    public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {
        poseStack.pushPose();
        poseStack.translate(pose.x() / 16.0F, pose.y() / 16.0F, pose.z() / 16.0F);
        for (AABB cube : cubes) {
            consumer.addVertex(poseStack.last(), (float) cube.minX / 16.0F, (float) cube.minY / 16.0F, (float) cube.minZ / 16.0F);
            consumer.addVertex(poseStack.last(), (float) cube.maxX / 16.0F, (float) cube.maxY / 16.0F, (float) cube.maxZ / 16.0F);
        }
        children.values().forEach(child -> child.render(poseStack, consumer, packedLight, packedOverlay));
        poseStack.popPose();
    }
}
