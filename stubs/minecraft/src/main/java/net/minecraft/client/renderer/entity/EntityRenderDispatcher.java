// Stand-in for Minecraft's EntityRenderDispatcher: runs the entity's renderer, then draws hitboxes
// (as with F3+B), and a mark where a rider sits.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.AABB;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());

    /** Lit fully, at the tick's end. */
    @SuppressWarnings("unchecked")
    public <E extends Entity> void render(E entity, PoseStack poseStack, MultiBufferSource buffers) {
        EntityRenderer<? super E> renderer = (EntityRenderer<? super E>) renderers.get(entity.getType());
        if (renderer != null) {
            renderer.render(entity, entity.getYRot(), 1.0F, poseStack, buffers, 0xF000F0);
        }
        // Drawn on every call, with no F3+B toggle, and without the eye-height line or view vector
        // that Minecraft's adds.
        renderHitbox(poseStack, buffers.getBuffer(RenderType.lines()), entity, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    private static void renderHitbox(PoseStack poseStack, VertexConsumer buffer, Entity entity, float red, float green, float blue, float alpha) {
        AABB box = entity.getBoundingBox().move(-entity.getX(), -entity.getY(), -entity.getZ());
        LevelRenderer.renderLineBox(poseStack, buffer, box, red, green, blue, alpha);
        Entity vehicle = entity.getVehicle();
        if (vehicle != null) {
            // Minecraft's puts this mark at the seat position the vehicle gives, not at the
            // rider's feet.
            LevelRenderer.renderLineBox(poseStack, buffer, new AABB(box.minX, 0, box.minZ, box.maxX, 0.0625, box.maxZ), 1.0F, 1.0F, 0.0F, 1.0F);
        }
    }
}
