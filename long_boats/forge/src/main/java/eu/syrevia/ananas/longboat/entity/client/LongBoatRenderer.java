/*
 * Renders a long boat with the vanilla boat texture that matches its wood type, drawn on a single
 * shared `LongBoatModel`. At construction it bakes the model and maps every `Boat.Type` to a pair
 * holding its texture location and that model. Each frame, `render` looks up the boat's variant in
 * the map. It then stacks transforms for height, yaw, the hit wobble and the bubble tilt before
 * drawing the hull and, when the boat is above water, a water mask.
 */
package eu.syrevia.ananas.longboat.entity.client;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.datafixers.util.Pair;
import com.mojang.math.Axis;

import eu.syrevia.ananas.longboat.entity.LongBoat;

import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.vehicle.Boat;

import org.joml.Quaternionf;

public class LongBoatRenderer extends EntityRenderer<LongBoat> {

    private final Map<Boat.Type, Pair<ResourceLocation, LongBoatModel>> longBoatResources;
    private final LongBoatModel model;

    public LongBoatRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The model must be assigned before the map is built below, because `getModel()` inside
        // the lambda would otherwise store null in every pair.
        model = new LongBoatModel(LongBoatModel.createBodyLayer().bakeRoot());
        this.shadowRadius = 0.8F;
        this.longBoatResources = Stream.of(Boat.Type.values()).collect(ImmutableMap.toImmutableMap(
                type -> type,
                type -> Pair.of(getTextureLocation(type), getModel())
        ));
    }

    @Override
    public ResourceLocation getTextureLocation(LongBoat longBoatEntity) {
        return longBoatResources.get(longBoatEntity.getVariant()).getFirst();
    }

    /**
     * Always uses the vanilla namespace, so the oak type resolves to
     * "minecraft:textures/entity/boat/oak.png".
     */
    private ResourceLocation getTextureLocation(Boat.Type type) {
        return ResourceLocation.withDefaultNamespace("textures/entity/boat/" + type.getName() + ".png");
    }

    public LongBoatModel getModel() {
        return model;
    }

    @Override
    public void render(LongBoat longBoatEntity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        poseStack.pushPose();
        // Raises the model by 1.375 blocks.
        poseStack.translate(0.0F, 0.375F + 1, 0.0F);
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - entityYaw));
        // Both counters are rolled back by `partialTicks` to smooth the motion between ticks.
        // Damage is clamped at zero so the wobble never reverses direction.
        float hurtTime = longBoatEntity.getHurtTime() - partialTicks;
        float damage = longBoatEntity.getDamage() - partialTicks;
        if (damage < 0.0F) {
            damage = 0.0F;
        }

        if (hurtTime > 0.0F) {
            // The tilt equals sin(hurtTime) × hurtTime × damage / 10, signed by the hurt
            // direction. For example, hurtTime 2 and damage 10 give sin(2) × 2 ≈ 1.82 degrees.
            poseStack.mulPose(Axis.XP.rotationDegrees(Mth.sin(hurtTime) * hurtTime * damage / 10.0F * longBoatEntity.getHurtDir()));
        }

        float bubbleAngle = longBoatEntity.getBubbleAngle(partialTicks);
        if (!Mth.equal(bubbleAngle, 0.0F)) {
            poseStack.mulPose(new Quaternionf().setAngleAxis(bubbleAngle * Mth.DEG_TO_RAD, 1.0F, 0.0F, 1.0F));
        }

        Pair<ResourceLocation, LongBoatModel> pair = longBoatResources.get(longBoatEntity.getVariant());
        ResourceLocation resourceLocation = pair.getFirst();
        LongBoatModel longBoatModel = pair.getSecond();
        // The negative scale flips the model's Y-down coordinate space into world orientation.
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        poseStack.mulPose(Axis.YP.rotationDegrees(90.0F));
        longBoatModel.setupAnim(longBoatEntity, partialTicks, 0.0F, -0.1F, 0.0F, 0.0F);
        VertexConsumer vertexConsumer = multiBufferSource.getBuffer(longBoatModel.renderType(resourceLocation));
        longBoatModel.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
        // The water-mask patch keeps water surfaces from being drawn inside the hull. It is
        // skipped when the boat is fully submerged.
        if (!longBoatEntity.isUnderWater()) {
            VertexConsumer waterMaskConsumer = multiBufferSource.getBuffer(RenderType.waterMask());
            longBoatModel.waterPatch().render(poseStack, waterMaskConsumer, packedLight, OverlayTexture.NO_OVERLAY);
        }

        // The pose is popped before `super.render` so that the name tag and other base-class
        // drawing use the unrotated pose.
        poseStack.popPose();
        super.render(longBoatEntity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
    }
}
