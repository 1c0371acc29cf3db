/*
 * Maps a vanilla boat wood type to the matching long boat item from LongBoats, serving as the
 * NeoForge implementation of the drop-item service; each item is fetched with get() when the
 * method runs.
 */
package eu.syrevia.ananas.longboat.platform;

import eu.syrevia.ananas.longboat.LongBoats;
import eu.syrevia.ananas.longboat.platform.services.ILongBoatDropItemProvider;

import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;

public class NeoForgeDropItemProvider implements ILongBoatDropItemProvider {
    @Override
    public Item getDropItem(Boat.Type boatType) {
        return switch (boatType) {
            case SPRUCE -> LongBoats.SPRUCE_LONG_BOAT.get();
            case BIRCH -> LongBoats.BIRCH_LONG_BOAT.get();
            case JUNGLE -> LongBoats.JUNGLE_LONG_BOAT.get();
            case ACACIA -> LongBoats.ACACIA_LONG_BOAT.get();
            case CHERRY -> LongBoats.CHERRY_LONG_BOAT.get();
            case DARK_OAK -> LongBoats.DARK_OAK_LONG_BOAT.get();
            case MANGROVE -> LongBoats.MANGROVE_LONG_BOAT.get();
            // Bamboo maps to the long raft item instead of a long boat.
            case BAMBOO -> LongBoats.BAMBOO_LONG_RAFT.get();
            // Oak and any type not listed above fall back to the oak long boat.
            default -> LongBoats.OAK_LONG_BOAT.get();
        };
    }
}
