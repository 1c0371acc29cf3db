// Stand-in for Minecraft's EntityRenderDispatcher: draws hitboxes (as with F3+B), and a mark where a rider sits.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class EntityRenderDispatcher {
    public <E extends Entity> void render(E entity, PoseStack poseStack, VertexConsumer buffer) {
        renderHitbox(poseStack, buffer, entity, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    private static void renderHitbox(PoseStack poseStack, VertexConsumer buffer, Entity entity, float red, float green, float blue, float alpha) {
        AABB box = entity.getBoundingBox().move(-entity.getX(), -entity.getY(), -entity.getZ());
        LevelRenderer.renderLineBox(poseStack, buffer, box, red, green, blue, alpha);
        Entity vehicle = entity.getVehicle();
        if (vehicle != null) {
            LevelRenderer.renderLineBox(poseStack, buffer, new AABB(box.minX, 0, box.minZ, box.maxX, 0.0625, box.maxZ), 1.0F, 1.0F, 0.0F, 1.0F);
        }
    }
}
