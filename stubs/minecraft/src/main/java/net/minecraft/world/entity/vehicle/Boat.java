// Stand-in for Minecraft's Boat: its wood, hits that rock it and break it into its item, and keys;
// it moves only when pushed.
package net.minecraft.world.entity.vehicle;

import java.util.Locale;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Boat extends Entity {
    private Type variant = Type.OAK;
    private float damage;
    private int hurtTime;
    private int hurtDir = 1;

    public Boat(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }

    public Type getVariant() {
        return variant;
    }

    public void setVariant(Type variant) {
        this.variant = variant;
    }

    public float getDamage() {
        return damage;
    }

    public int getHurtTime() {
        return hurtTime;
    }

    public int getHurtDir() {
        return hurtDir;
    }

    /** No bubble columns in the stand-in world tilt it. */
    public float getBubbleAngle(float partialTicks) {
        return 0.0F;
    }

    /** The game's boat paddles by these keys. */
    public void setInput(boolean left, boolean right, boolean up, boolean down) {
    }

    protected int getMaxPassengers() {
        return 2;
    }

    @Override
    protected boolean canAddPassenger(Entity passenger) {
        return getPassengers().size() < getMaxPassengers();
    }

    @Override
    public LivingEntity getControllingPassenger() {
        return getFirstPassenger() instanceof LivingEntity first ? first : null;
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        // Boards even when sneaking; the game passes then.
        return player.startRiding(this) ? InteractionResult.CONSUME : InteractionResult.PASS;
    }

    /** Each hit rocks it the other way; past 40 damage it breaks and drops its item. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Hits count on either side and creative players don't break it at once, unlike the game,
        // which also ignores damage the boat is immune to.
        if (!isRemoved()) {
            hurtDir = -hurtDir;
            hurtTime = 10;
            damage += amount * 10.0F;
            if (damage > 40.0F) {
                discard();
                spawnAtLocation(new ItemStack(getDropItem()));
            }
        }
        return true;
    }

    public Item getDropItem() {
        return BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace(variant.getName() + (variant == Type.BAMBOO ? "_raft" : "_boat")));
    }

    @Override
    public boolean isPickable() {
        return !isRemoved();
    }

    @Override
    public boolean isPushable() {
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        hurtTime = Math.max(hurtTime - 1, 0);
        damage = Math.max(damage - 1.0F, 0.0F);
        move(MoverType.SELF, getDeltaMovement());
        setDeltaMovement(getDeltaMovement().scale(0.5));
    }

    @Override
    public String toString() {
        return super.toString() + String.format(Locale.ROOT, " %s yaw %.1f riders %s", variant.getName(), getYRot(), getPassengers().stream().map(rider -> rider.getName().getString()).toList());
    }

    public enum Type {
        OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, CHERRY, DARK_OAK, MANGROVE, BAMBOO;

        public String getName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
