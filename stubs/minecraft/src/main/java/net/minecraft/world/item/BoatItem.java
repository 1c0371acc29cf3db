// Stand-in for Minecraft's BoatItem: places its boat at the block or water the player aims at, if
// it fits there.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class BoatItem extends Item {
    private final Boat.Type type;

    /**
     * hasChest is ignored; the game then makes a chest boat.
     */
    public BoatItem(boolean hasChest, Boat.Type type, Item.Properties properties) {
        super(properties);
        this.type = type;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        HitResult hit = player.pick(4.5, 1.0F, true);
        if (hit.getType() == HitResult.Type.MISS) {
            return InteractionResult.PASS;
        }
        // Uses the main-hand stack whatever the hand; the game uses the given hand's stack.
        Boat boat = getBoat(level, hit, player.getMainHandItem(), player);
        boat.setVariant(type);
        boat.setYRot(player.getYRot());
        if (!level.noCollision(boat.getBoundingBox())) {
            return InteractionResult.FAIL;
        }
        level.addFreshEntity(boat);
        player.getMainHandItem().shrink(1);
        return InteractionResult.CONSUME;
    }

    protected Boat getBoat(Level level, HitResult hitResult, ItemStack stack, Player player) {
        Boat boat = new Boat(EntityType.BOAT, level);
        boat.setPos(hitResult.getLocation().x, hitResult.getLocation().y, hitResult.getLocation().z);
        return boat;
    }
}
