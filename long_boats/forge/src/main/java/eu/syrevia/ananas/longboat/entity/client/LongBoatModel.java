package eu.syrevia.ananas.longboat.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import eu.syrevia.ananas.longboat.entity.LongBoat;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * An open hull in the 4.375 by 0.58 hitbox: 70 sixteenths long, 22 wide, 9 deep.
 */
public class LongBoatModel {
    private final ModelPart hull;
    private final ModelPart waterPatch;

    public LongBoatModel(ModelPart root) {
        hull = root.getChild("hull");
        waterPatch = root.getChild("water_patch");
    }

    // drawn upside down 1.375 blocks up: y 22 is the keel, y 13 the gunwale; x runs along the heading
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.getRoot().addOrReplaceChild("hull", CubeListBuilder.create()
                .addBox(-35, 19, -11, 70, 3, 22)
                .addBox(-35, 13, -11, 70, 6, 2)
                .addBox(-35, 13, 9, 70, 6, 2)
                .addBox(-35, 13, -9, 2, 6, 18)
                .addBox(33, 13, -9, 2, 6, 18), PartPose.ZERO);
        mesh.getRoot().addOrReplaceChild("water_patch", CubeListBuilder.create().addBox(-33, 13, -9, 66, 6, 18), PartPose.ZERO);
        return LayerDefinition.create(mesh, 128, 64);
    }

    // the hull has no moving parts
    public void setupAnim(LongBoat<?> longBoat, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    public RenderType renderType(ResourceLocation texture) {
        return RenderType.entityCutoutNoCull(texture);
    }

    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay) {
        hull.render(poseStack, vertexConsumer, packedLight, packedOverlay);
    }

    // the hull's inside, keeping water out of the boat when drawn into the water mask
    public ModelPart waterPatch() {
        return waterPatch;
    }
}
