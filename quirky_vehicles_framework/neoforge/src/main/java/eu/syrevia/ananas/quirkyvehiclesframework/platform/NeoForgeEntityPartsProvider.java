/*
 * Implements the parts-provider service for NeoForge. Each createPart call builds a new collidable
 * NeoForge part for the given parent, width and height.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.platform;

import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.EntityPart;
import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.MultiPartEntity;
import eu.syrevia.ananas.quirkyvehiclesframework.neoforge.api.entity.NeoForgeCollidableEntityPart;
import eu.syrevia.ananas.quirkyvehiclesframework.platform.services.IEntityPartsProvider;

import net.minecraft.world.entity.Entity;

public class NeoForgeEntityPartsProvider implements IEntityPartsProvider {
    @Override
    public <T extends Entity & MultiPartEntity<? extends Entity>> EntityPart<T, ? extends Entity> createPart(T parent, float width, float height) {
        // The part is returned as the generic EntityPart type, so callers never depend on NeoForge
        // classes.
        return new NeoForgeCollidableEntityPart<>(parent, width, height);
    }
}
