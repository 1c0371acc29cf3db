/*
 * Contract for an entity built from several parts: its entity, its parts, a per-part tick hook and
 * root-hitbox pickability.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.api.entity;

import java.util.Collection;

import net.minecraft.world.entity.Entity;

public interface MultiPartEntity<T extends Entity> {
    T getEntity();
    Collection<EntityPart<? extends MultiPartEntity<T>, ? extends Entity>> getAllParts();
    void tickPart(EntityPart<?, ? extends Entity> part);
    boolean isRootHitboxPickable();
}
