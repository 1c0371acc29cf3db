/*
 * Registers LongBoatRenderer as the client-side renderer for the LongBoats.LONG_BOAT entity type
 * when the client initializes.
 */
package eu.syrevia.ananas.longboat;

import eu.syrevia.ananas.longboat.entity.client.LongBoatRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class EntityRenderer implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The constructor reference is the factory the registry calls to build a renderer.
        EntityRendererRegistry.register(LongBoats.LONG_BOAT, LongBoatRenderer::new);
    }
}
