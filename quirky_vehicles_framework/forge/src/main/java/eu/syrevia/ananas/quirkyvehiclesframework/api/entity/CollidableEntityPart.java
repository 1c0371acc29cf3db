/*
 * A part hitbox that stands in for its parent entity. It is collidable and pushable but never
 * saved. It forwards interaction, damage, pick results and pushes to the parent or to the entity
 * the parent reports through getEntity. Sibling parts of one parent count as passengers of the
 * same vehicle.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.api.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class CollidableEntityPart<T extends Entity & MultiPartEntity<? extends Entity>, S extends Entity> extends GenericEntityPart<T,S> {
    /**
     * Label given at construction; the shown code only stores it.
     */
    public final String name;

    public CollidableEntityPart(T parent, String name, float width, float height) {
        super(parent, width, height);
        this.name = name;
    }

    @Override
    public boolean shouldBeSaved() {
        return false;
    }

    @Override
    public boolean canBeCollidedWith() {
        return true;
    }

    @Override
    public boolean isPushable() {
        return true;
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return getPartParent().interact(player, hand);
    }

    public boolean hurt(DamageSource damageSource, float amount) {
        return getPartParent().hurt(damageSource, amount);
    }

    public boolean isPickable() {
        // Pickable only when the parent's reported entity is itself a MultiPartEntity whose root
        // hitbox is pickable; otherwise false.
        if (getPartParent().getEntity() instanceof MultiPartEntity<?> multiPartVehicle){
            return multiPartVehicle.isRootHitboxPickable();
        }
        return false;
    }

    @Override
    public ItemStack getPickResult() {
        return getPartParent().getEntity().getPickResult();
    }

    /**
     * Matches either this part or the parent's entity, so a check made against the parent also
     * succeeds on its parts.
     */
    public boolean is(Entity entity) {
        return this == entity || getPartParent().getEntity() == entity;
    }

    public boolean canCollideWith(Entity entity) {
        return (entity.canBeCollidedWith() || entity.isPushable()) && !(getPartParent().getEntity().isPassengerOfSameVehicle(entity));
    }

    /**
     * The push moves the parent's entity, not the part itself.
     */
    public void push(double x, double y, double z) {
        getPartParent().getEntity().push(x, y, z);
    }

    @Override
    public boolean isPassengerOfSameVehicle(@NotNull Entity entityIn)
    {
        // Two parts sharing the same parent instance are treated as one vehicle; any other entity
        // gets the parent entity's answer.
        if (entityIn instanceof CollidableEntityPart<?,?> collidableEntityPart && collidableEntityPart.getPartParent() == this.getPartParent())
            return true;
        return getPartParent().getEntity().isPassengerOfSameVehicle(entityIn);
    }
}
