/*
 * Service contract for building entity parts in a platform-specific way.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.platform.services;

import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.EntityPart;
import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.MultiPartEntity;

import net.minecraft.class_1297;

/**
 * The parent must satisfy both bounds, so the part can rely on entity and multi-part behaviour.
 */
public interface IEntityPartsProvider {
    <T extends class_1297 & MultiPartEntity<? extends class_1297>> EntityPart<T, ? extends class_1297> createPart(T parent, float width, float height);
}
