/*
 * Spawns Forge long boats from an item, for use when the entity type is only available through a
 * registry supplier. The supplier constructor hands the parent a null type and keeps the supplier
 * instead. At placement time, `getBoat` resolves the type from that supplier and creates a
 * `ForgeLongBoat` at the hit position. On the server it then applies the stack's default entity
 * configuration.
 */
package eu.syrevia.ananas.longboat.item;

import eu.syrevia.ananas.longboat.entity.ForgeLongBoat;
import eu.syrevia.ananas.longboat.entity.LongBoat;

import java.util.function.Supplier;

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

public class ForgeLongBoatItem extends LongBoatItem {

    Supplier<EntityType<? extends LongBoat<?>>> entityTypeSupplier;
    public ForgeLongBoatItem(boolean withChest, Boat.Type type, EntityType<? extends LongBoat<?>> entityType, Item.Properties properties) {
        super(withChest, type, entityType, properties);
    }

    public ForgeLongBoatItem(boolean withChest, Boat.Type type, Supplier<EntityType<? extends LongBoat<?>>> entityTypeSupplier, Item.Properties properties) {
        super(withChest, type, null, properties);
        this.entityTypeSupplier = entityTypeSupplier;
    }

    @Override
    protected @NotNull LongBoat<?> getBoat(Level level, HitResult hitResult, ItemStack itemStack, Player player) {
        Vec3 vec3 = hitResult.getLocation();
        // `entityTypeSupplier.get()` is called each time a boat is placed, after the registries
        // have been filled. The inherited `entityType` field is not read here.
        LongBoat<?> longBoat = new ForgeLongBoat(entityTypeSupplier.get(), level, vec3.x, vec3.y, vec3.z);
        if (level instanceof ServerLevel serverLevel) {
            // This step runs only on the server. It applies the stack's custom name and stored
            // entity data to the new boat.
            EntityType.createDefaultStackConfig(serverLevel, itemStack, player).accept(longBoat);
        }
        return longBoat;
    }
}
