/*
 * Lets a level keep entity parts under integer ids, adding or removing them by id.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.level;

import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.EntityPart;

public interface LevelWithEntityParts {
    void addEntityPart(int id, EntityPart<?, ?> part);

    void removeEntityPart(int id);
}
