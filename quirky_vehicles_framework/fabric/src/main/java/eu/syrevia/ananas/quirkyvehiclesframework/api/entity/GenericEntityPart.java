/*
 * Implements a part entity that is built from its parent's method_5864 and method_37908 values,
 * keeps a fixed size given at construction and stores no data of its own. After each base
 * method_5773 step it hands itself to the parent's tickPart. The EntityPart getters expose its
 * current and previous coordinates and its box straight from the inherited fields.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.api.entity;

import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2945;
import net.minecraft.class_4048;
import net.minecraft.class_4050;

import org.jetbrains.annotations.NotNull;

public class GenericEntityPart<T extends class_1297 & MultiPartEntity<? extends class_1297>, S extends class_1297> extends class_1297 implements EntityPart<T, S> {

    T parent;
    class_4048 dimensions;

    public GenericEntityPart(T parent, float width, float height) {
        super(parent.method_5864(), parent.method_37908());
        this.parent = parent;
        this.dimensions = class_4048.method_18384(width, height);
        // Runs after dimensions is assigned, because method_18377 below returns that field and it
        // is null until this point.
        this.method_18382();
    }

    @Override
    public T getPartParent() {
        return parent;
    }

    @Override
    public S getEntity() {
        // This entity IS the instance of S
        //noinspection unchecked
        return (S) this;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {

    }

    @Override
    protected void method_5749(class_2487 compoundTag) {

    }

    @Override
    protected void method_5652(class_2487 compoundTag) {

    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Called after super.method_5773, so the parent's tickPart runs after the inherited logic
        // on every call.
        parent.tickPart(this);
    }

    @Override
    public double getOldX() {
        return field_6038;
    }

    @Override
    public double getOldY() {
        return field_5971;
    }

    @Override
    public double getOldZ() {
        return field_5989;
    }

    @Override
    public class_238 getAABB() {
        return super.method_5829();
    }

    @Override
    public double getCurrentX() {
        return super.method_23317();
    }

    @Override
    public double getCurrentY() {
        return super.method_23318();
    }

    @Override
    public double getCurrentZ() {
        return super.method_23321();
    }

    @Override
    @NotNull
    public class_4048 method_18377(@NotNull class_4050 pose) {
        return dimensions;
    }
}
