// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import standin.LoaderHooks;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;

    protected Player(Level level, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        this.uuid = gameProfile.getId();
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    @Override
    public Component getName() {
        return Component.literal(gameProfile.getName());
    }

    public abstract boolean isSpectator();

    public boolean isLocalPlayer() {
        return false;
    }

    /** The inventory here is the two hands. */
    public boolean addItem(ItemStack stack) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (getItemBySlot(slot).isEmpty()) {
                setItemSlot(slot, stack);
                return true;
            }
        }
        return false;
    }

    @Override
    public void tick() {
        super.tick();
        // Only crouching or standing here; the game also picks swimming, sleeping and gliding
        // poses.
        setPose(isShiftKeyDown() ? Pose.CROUCHING : Pose.STANDING);
        level().getEntitiesOfClass(Entity.class, getBoundingBox().inflate(1.0, 0.5, 1.0)).forEach(entity -> entity.playerTouch(this));
        LoaderHooks.each(hooks -> hooks.playerTickEnd(this));
    }
}
