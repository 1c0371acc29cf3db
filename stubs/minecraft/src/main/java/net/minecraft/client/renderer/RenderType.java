// Stand-in for Minecraft's RenderType: a way of drawing, by name, with its texture if any.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    private static final RenderType LINES = new RenderType("lines", null);
    private static final RenderType WATER_MASK = new RenderType("water_mask", null);

    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    public static RenderType lines() {
        return LINES;
    }

    public static RenderType waterMask() {
        return WATER_MASK;
    }

    @Override
    public String toString() {
        return texture == null ? name : name + " " + texture;
    }
}
