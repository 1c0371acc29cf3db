/*
 * Declares a factory for building an EntityPart of a given width and height attached to an entity
 * that also implements MultiPartEntity.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.platform.services;

import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.EntityPart;
import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.MultiPartEntity;

import net.minecraft.world.entity.Entity;

/**
 * The owner passed to createPart must be both an Entity and a MultiPartEntity, and the returned
 * part is typed to that owner.
 */
public interface IEntityPartsProvider {

    <T extends Entity & MultiPartEntity<? extends Entity>> EntityPart<T, ? extends Entity> createPart(T entity, float width, float height);

}
