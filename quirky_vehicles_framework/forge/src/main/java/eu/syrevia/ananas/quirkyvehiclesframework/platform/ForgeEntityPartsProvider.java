/*
 * Forge implementation of the entity-parts service. Each createPart call builds a new
 * ForgeCollidableEntityPart tied to the given parent and sized by the given width and height, and
 * returns it as a generic EntityPart so shared code never depends on the Forge class.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.platform;

import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.EntityPart;
import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.MultiPartEntity;
import eu.syrevia.ananas.quirkyvehiclesframework.forge.entity.ForgeCollidableEntityPart;
import eu.syrevia.ananas.quirkyvehiclesframework.platform.services.IEntityPartsProvider;

import net.minecraft.world.entity.Entity;

public class ForgeEntityPartsProvider implements IEntityPartsProvider {

    @Override
    public <T extends Entity & MultiPartEntity<? extends Entity>> EntityPart<T, ? extends Entity> createPart(T parent, float width, float height) {
        return new ForgeCollidableEntityPart<>(parent, width, height);
    }
}
