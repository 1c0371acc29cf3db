/*
 * A boat item that places a `LongBoat` of its stored entity type at the targeted position, in
 * place of a vanilla boat. `BoatItem` drives the placement and calls `getBoat` for the entity. On
 * the server, that entity then receives the stack's custom name and entity data.
 */
package eu.syrevia.ananas.longboat.item;

import eu.syrevia.ananas.longboat.entity.LongBoat;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.BoatItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class LongBoatItem extends BoatItem {
    /**
     * Kept as a separate copy of the wood type so subclasses can read it.
     */
    protected Boat.Type type;
    protected EntityType<? extends LongBoat<?>> entityType;
    public LongBoatItem(boolean withChest, Boat.Type type, EntityType<? extends LongBoat<?>> entityType, Item.Properties properties) {
        super(withChest, type, properties);
        this.type = type;
        this.entityType = entityType;
    }

    @Override
    protected @NotNull LongBoat<?> getBoat(Level level, HitResult hitResult, ItemStack itemStack, Player player) {
        Vec3 vec3 = hitResult.getLocation();
        // The boat's origin is the exact hit location, not the centre of a block.
        LongBoat<?> longBoat = new LongBoat<>(entityType, level, vec3.x, vec3.y, vec3.z);
        if (level instanceof ServerLevel serverLevel) {
            EntityType.createDefaultStackConfig(serverLevel, itemStack, player).accept(longBoat);
        }
        return longBoat;
    }
}
