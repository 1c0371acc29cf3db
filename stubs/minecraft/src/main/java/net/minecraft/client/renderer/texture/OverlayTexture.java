// Stand-in for Minecraft's OverlayTexture.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** u 0, v 10: no hurt tint. */
    public static final int NO_OVERLAY = 10 << 16;
}
