package eu.syrevia.ananas.quirkyvehiclesframework.api.entity;

import java.util.Collection;

import net.minecraft.class_1297;

public interface MultiPartEntity<T extends class_1297> {
    T getEntity();
    Collection<EntityPart<? extends MultiPartEntity<T>, ? extends class_1297>> getAllParts();

    /**
     * Each part calls this once per update, after its own base update.
     */
    void tickPart(EntityPart<?, ? extends class_1297> part);

    /**
     * Controls whether the player can interact with the vehicle itself.
     */
    boolean isRootHitboxPickable();
}
