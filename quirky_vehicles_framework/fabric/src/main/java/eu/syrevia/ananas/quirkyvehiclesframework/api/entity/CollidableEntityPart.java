/*
 * Makes a named part entity that answers for its parent in most checks. method_5688 and
 * method_5643 go to the parent object, and method_31480 and method_5762 go to the parent's
 * getEntity(). method_5794 and method_5779 treat the parent entity, and for method_5794 also
 * sibling parts, as its own. method_30948 and method_5810 always return true, while method_31746
 * returns false.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.api.entity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

public class CollidableEntityPart<T extends class_1297 & MultiPartEntity<? extends class_1297>, S extends class_1297> extends GenericEntityPart<T, S> {

    public final String name;

    public CollidableEntityPart(T parent, String name, float width, float height) {
        super(parent, width, height);
        this.name = name;
    }

    @Override
    public boolean method_31746() {
        return false;
    }

    @Override
    public boolean method_30948() {
        return true;
    }

    @Override
    public boolean method_5810() {
        return true;
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 interactionHand) {
        return getPartParent().method_5688(player, interactionHand);
    }

    @Override
    public boolean method_5643(class_1282 damageSource, float amount) {
        return getPartParent().method_5643(damageSource, amount);
    }

    @Override
    public boolean method_5863() {
        // Pickability comes from the root, so isRootHitboxPickable on the parent's entity decides
        // this for every part; if that entity is not a MultiPartEntity, the part reports false.
        if (getPartParent().getEntity() instanceof MultiPartEntity<?> multiPartVehicle) {
            return multiPartVehicle.isRootHitboxPickable();
        } else {
            return false;
        }
    }

    @Override
    public class_1799 method_31480() {
        return getPartParent().getEntity().method_31480();
    }

    @Override
    public boolean method_5779(class_1297 entity) {
        return this == entity || getPartParent().getEntity() == entity;
    }

    @Override
    public boolean method_30949(class_1297 entity) {
        // True only when the other entity answers true to method_30948 or method_5810 and the
        // parent's entity gives false for method_5794 with it, so anything the parent entity
        // already matches is excluded here.
        return (entity.method_30948() || entity.method_5810()) && !getPartParent().getEntity().method_5794(entity);
    }

    @Override
    public void method_5762(double x, double y, double z) {
        getPartParent().getEntity().method_5762(x, y, z);
    }

    @Override
    public boolean method_5794(@NotNull class_1297 entity) {
        // Two parts sharing the same parent object answer true to each other without asking the
        // parent.
        if (entity instanceof CollidableEntityPart<?,?> collidableEntityPart && collidableEntityPart.getPartParent() == getPartParent()) {
            return true;
        }
        return getPartParent().getEntity().method_5794(entity);
    }

}
