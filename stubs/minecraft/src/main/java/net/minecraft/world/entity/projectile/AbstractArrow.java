// Stand-in for Minecraft's AbstractArrow: flies until it hits a block, then waits there to be picked up.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    public AbstractArrow.Pickup pickup = Pickup.DISALLOWED;
    private boolean inGround;
    private final ItemStack pickupItemStack;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack) {
        super(type, level);
        this.pickupItemStack = pickupItemStack.copy();
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        setOwner(owner);
    }

    @Override
    public void setOwner(Entity owner) {
        super.setOwner(owner);
        if (owner instanceof Player && pickup == Pickup.DISALLOWED) {
            pickup = Pickup.ALLOWED;
        }
    }

    @Override
    public void tick() {
        super.tick();
        if (inGround) {
            // Stays in the ground for good; the game's arrow despawns after a while there.
            return;
        }
        Vec3 to = position().add(getDeltaMovement());
        // Only blocks are checked; the game's arrow also hits entities and slows more in water.
        BlockHitResult hit = level().clip(position(), to);
        if (hit != null) {
            onHitBlock(hit);
        } else {
            setPos(to.x, to.y, to.z);
            setDeltaMovement(getDeltaMovement().scale(0.99).add(0, -0.05, 0));
        }
    }

    protected void onHitBlock(BlockHitResult hit) {
        Vec3 at = hit.getLocation().subtract(getDeltaMovement().scale(0.05 / getDeltaMovement().length()));
        setPos(at.x, at.y, at.z);
        setDeltaMovement(Vec3.ZERO);
        inGround = true;
    }

    protected boolean isInGround() {
        return inGround;
    }

    @Override
    public void playerTouch(Player player) {
        if (inGround && pickup == Pickup.ALLOWED && player.addItem(getPickupItem())) {
            player.take(this, 1);
            discard();
        }
    }

    protected ItemStack getPickupItem() {
        return pickupItemStack.copy();
    }

    public ItemStack getPickupItemStackOrigin() {
        return pickupItemStack;
    }

    @Override
    public String toString() {
        return super.toString() + (inGround ? ", in ground" : ", flying") + ", pickup " + pickup + ", " + pickupItemStack;
    }

    public enum Pickup {
        /**
         * The game also has a creative-only value.
         */
        DISALLOWED, ALLOWED
    }
}
