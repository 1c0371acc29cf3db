/*
 * Supplies the NeoForge long boat entity when a long boat item is placed, by overriding
 * LongBoatItem's boat factory to build a NeoForgeLongBoat of the given entity type.
 */
package eu.syrevia.ananas.longboat.item;

import eu.syrevia.ananas.longboat.entity.LongBoat;
import eu.syrevia.ananas.longboat.entity.NeoForgeLongBoat;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class NeoForgeLongBoatItem extends LongBoatItem {
    public NeoForgeLongBoatItem(boolean withChest, Boat.Type type, EntityType<? extends LongBoat<?>> entityType, Item.Properties properties) {
        super(withChest, type, entityType, properties);
    }

    @Override
    @NotNull
    protected LongBoat getBoat(Level level, HitResult hitResult, ItemStack itemStack, Player player) {
        Vec3 location = hitResult.getLocation();
        // The boat is created at the exact hit point, using the entity type the item was
        // constructed with.
        LongBoat boat = new NeoForgeLongBoat(entityType, level, location.x, location.y, location.z);
        // Item-stack data such as a custom name is copied onto the boat only on the server; on a
        // client level the bare boat is returned.
        if (level instanceof ServerLevel serverlevel) {
            EntityType.createDefaultStackConfig(serverlevel, itemStack, player).accept(boat);
        }
        return boat;
    }
}
