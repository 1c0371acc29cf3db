/*
 * Maps a vanilla boat wood type to the matching long boat item held in LongBoats, fetching the
 * item through get() on every call.
 */
package eu.syrevia.ananas.longboat.platform;

import eu.syrevia.ananas.longboat.LongBoats;
import eu.syrevia.ananas.longboat.platform.services.ILongBoatDropItemProvider;

import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;

public class ForgeDropItemProvider implements ILongBoatDropItemProvider {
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
            // Bamboo maps to a long raft, not a long boat.
            case BAMBOO -> LongBoats.BAMBOO_LONG_RAFT.get();
            // OAK and any Boat.Type constant without its own case fall back to the oak long boat,
            // so the method never returns a missing branch.
            default -> LongBoats.OAK_LONG_BOAT.get();
        };
    }
}
