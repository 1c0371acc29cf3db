package eu.syrevia.ananas.quirkyvehiclesframework.api.entity;

import net.minecraft.class_1297;
import net.minecraft.class_238;

/**
 * A part of a MultiPartEntity, itself an entity. Its position and box are the entity's own, under
 * both names the parts' callers use.
 *
 * @param <T> the parent
 * @param <S> the part's entity
 */
public interface EntityPart<T, S extends class_1297> {
    T getPartParent();

    S getEntity();

    /**
     * The position at the start of the last update.
     */
    double getOldX();

    double getOldY();

    double getOldZ();

    double method_23317();

    double method_23318();

    double method_23321();

    class_238 method_5829();

    default double getCurrentX() {
        return method_23317();
    }

    default double getCurrentY() {
        return method_23318();
    }

    default double getCurrentZ() {
        return method_23321();
    }

    default class_238 getAABB() {
        return method_5829();
    }
}
