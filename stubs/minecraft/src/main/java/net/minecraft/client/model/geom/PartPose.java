// Stand-in for Minecraft's PartPose: where a model part sits, in sixteenths of a block.
package net.minecraft.client.model.geom;

public record PartPose(float x, float y, float z) {
    public static final PartPose ZERO = new PartPose(0, 0, 0);
}
