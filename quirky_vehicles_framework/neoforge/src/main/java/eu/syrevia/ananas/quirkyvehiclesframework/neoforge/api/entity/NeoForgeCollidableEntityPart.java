/*
 * Provides a NeoForge part hitbox that other entities collide with and push, while interaction,
 * damage, pushes and pick results go to the multipart parent. The part is never saved. Collision
 * checks treat the parent's whole vehicle as one unit, so riders of that vehicle and sibling parts
 * of the same parent are excluded.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.neoforge.api.entity;

import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.MultiPartEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class NeoForgeCollidableEntityPart<T extends Entity & MultiPartEntity<? extends Entity>> extends NeoForgeEntityPart<T> {

    public NeoForgeCollidableEntityPart(T parent, float width, float height) {
        super(parent, width, height);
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

    @Override
    public InteractionResult interact(Player player, InteractionHand interactionHand) {
        // Interaction and damage on the part are handled by the parent, whose result is returned
        // unchanged.
        return getPartParent().interact(player, interactionHand);
    }

    @Override
    public boolean hurt(DamageSource damageSource, float amount) {
        return getPartParent().hurt(damageSource, amount);
    }

    @Override
    public boolean isPickable() {
        // Pickability follows the parent's root-hitbox setting. If the parent's entity is not a
        // MultiPartEntity, the part cannot be picked.
        if (this.getPartParent().getEntity() instanceof MultiPartEntity<?> multiPartVehicle) {
            return multiPartVehicle.isRootHitboxPickable();
        }
        return false;
    }

    @Override
    public ItemStack getPickResult() {
        return this.getPartParent().getEntity().getPickResult();
    }

    @Override
    public boolean is(Entity entity) {
        // The part counts as its parent's entity, so an identity check against the parent also
        // matches the part.
        return this == entity || this.getPartParent().getEntity() == entity;
    }

    @Override
    public boolean canCollideWith(Entity entity) {
        // The other entity must be solid or pushable. Anything sharing a vehicle with the parent
        // is excluded so that riders do not collide with their own vehicle's hitboxes.
        return (entity.canBeCollidedWith() || entity.isPushable()) && !this.getPartParent().getEntity().isPassengerOfSameVehicle(entity);
    }

    // Pushes are applied to the parent entity
    @Override
    public void push(double x, double y, double z) {
        this.getPartParent().getEntity().push(x, y, z);
    }

    @Override
    public boolean isPassengerOfSameVehicle(@NotNull Entity entity) {
        // Two parts with the same parent count as one vehicle, so same-vehicle checks skip sibling
        // parts. Any other entity falls back to the parent's own check.
        if (entity instanceof NeoForgeCollidableEntityPart<?> collidableEntityPart && collidableEntityPart.getPartParent() == this.getPartParent()){
            return true;
        }
        return this.getPartParent().getEntity().isPassengerOfSameVehicle(entity);
    }
}
