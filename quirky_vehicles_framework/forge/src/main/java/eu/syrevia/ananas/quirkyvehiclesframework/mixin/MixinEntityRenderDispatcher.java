/*
 * Injects into renderHitbox just before its getVehicle call and draws an extra line box for every
 * part of a MultiPartEntity. The pose stack there is centred on the parent entity, so each part is
 * translated by its offset from the parent and its box is turned into part-local coordinates
 * before drawing. Other entities are left untouched.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.EntityPart;
import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.MultiPartEntity;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = EntityRenderDispatcher.class)
public class MixinEntityRenderDispatcher {

    @Inject(
            method = "renderHitbox",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/Entity;getVehicle()Lnet/minecraft/world/entity/Entity;"))
    private static <T extends Entity> void renderHitbox(PoseStack poseStack, VertexConsumer vertexBuffer, Entity entity, float red, float green, float blue, float alpha, CallbackInfo ci) {
        if (entity instanceof MultiPartEntity<?> multiPartEntity) {
            // With delta fixed at 1, each lerp returns its end value. For example, lerp(1, xOld,
            // x) gives x, so the old positions never change the result.
            float delta = 1F;
            double offsetX = -Mth.lerp(delta, entity.xOld, entity.getX());
            double offsetY = -Mth.lerp(delta, entity.yOld, entity.getY());
            double offsetZ = -Mth.lerp(delta, entity.zOld, entity.getZ());
            for (EntityPart<? extends MultiPartEntity<?>, ?> collidablePart : multiPartEntity.getAllParts()) {
                // Push and pop around each part keep one part's translation from adding onto the
                // next.
                poseStack.pushPose();
                // The offset is the part position minus the parent position. For example, a part
                // at x 12.5 with its parent at x 10 is translated by 2.5.
                double translationX = offsetX + Mth.lerp(delta, collidablePart.getOldX(), collidablePart.getX());
                double translationY = offsetY + Mth.lerp(delta, collidablePart.getOldY(), collidablePart.getY());
                double translationZ = offsetZ + Mth.lerp(delta, collidablePart.getOldZ(), collidablePart.getZ());

                poseStack.translate(translationX, translationY, translationZ);
                // The box is shifted from world space to be relative to the part, so after the
                // translation above it lands at the part's place.
                AABB boundingBox = collidablePart.getBoundingBox().move(-collidablePart.getX(), -collidablePart.getY(), -collidablePart.getZ());
                // Fixed RGBA colour for part boxes, separate from the colour arguments passed to
                // renderHitbox.
                LevelRenderer.renderLineBox(poseStack, vertexBuffer, boundingBox, 0.451F, 0.01F, 0.392F, 1.0F);
                poseStack.popPose();
            }
        }
    }

}
