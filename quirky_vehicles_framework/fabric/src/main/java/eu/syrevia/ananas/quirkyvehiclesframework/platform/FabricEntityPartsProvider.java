/*
 * Fabric's version of the entity-parts service, which builds one collidable part attached to a
 * parent entity that is also a multi-part entity, sized by the given width and height.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.platform;

import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.CollidableEntityPart;
import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.EntityPart;
import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.MultiPartEntity;
import eu.syrevia.ananas.quirkyvehiclesframework.platform.services.IEntityPartsProvider;

import net.minecraft.class_1297;

public class FabricEntityPartsProvider implements IEntityPartsProvider {
    @Override
    public <T extends class_1297 & MultiPartEntity<? extends class_1297>> EntityPart<T, ? extends class_1297> createPart(T parent, float width, float height) {
        // Each call builds a new part and does not register or cache it, and the constructor's
        // second argument is always null here.
        return new CollidableEntityPart<>(parent, null, width, height);
    }
}
