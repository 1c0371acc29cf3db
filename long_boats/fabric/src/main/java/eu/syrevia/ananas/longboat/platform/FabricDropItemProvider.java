/*
 * Maps a boat type to the long boat item it should drop, as the Fabric implementation of the drop
 * item provider service. A switch over the type picks a LongBoats item.
 */
package eu.syrevia.ananas.longboat.platform;

import eu.syrevia.ananas.longboat.LongBoats;
import eu.syrevia.ananas.longboat.item.LongBoatItem;
import eu.syrevia.ananas.longboat.platform.services.ILongBoatDropItemProvider;

import net.minecraft.class_1690;
import net.minecraft.class_1792;

public class FabricDropItemProvider implements ILongBoatDropItemProvider {
    @Override
    public class_1792 getDropItem(class_1690.class_1692 boatType) {
        LongBoatItem item = switch (boatType) {
            case field_7728 -> LongBoats.SPRUCE_LONG_BOAT;
            case field_7729 -> LongBoats.BIRCH_LONG_BOAT;
            case field_7730 -> LongBoats.JUNGLE_LONG_BOAT;
            case field_7725 -> LongBoats.ACACIA_LONG_BOAT;
            case field_42681 -> LongBoats.CHERRY_LONG_BOAT;
            case field_7723 -> LongBoats.DARK_OAK_LONG_BOAT;
            case field_37506 -> LongBoats.MANGROVE_LONG_BOAT;
            case field_40161 -> LongBoats.BAMBOO_LONG_RAFT;
            // Any type not listed above, and any added later, falls back to the oak long boat.
            default -> LongBoats.OAK_LONG_BOAT;
        };
        // Casting through Object lets the compiler accept the conversion; the runtime cast check
        // still applies.
        return (class_1792) (Object) item;
    }
}
