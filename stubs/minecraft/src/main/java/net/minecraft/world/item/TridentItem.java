// Stand-in for Minecraft's TridentItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class TridentItem extends Item {
    public TridentItem(int maxDamage) {
        super(maxDamage);
    }

    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // timeLeft is ignored, so there is no charge time or riptide as in the game.
        if (!(entity instanceof Player player) || stack.getDamageValue() >= stack.getMaxDamage() - 1) {
            return false;
        }
        stack.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
        ThrownTrident trident = new ThrownTrident(level, player, stack);
        Vec3 look = player.getLookAngle();
        trident.shoot(look.x, look.y, look.z, 2.5F, 1.0F);
        level.addFreshEntity(trident);
        player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        return true;
    }
}
