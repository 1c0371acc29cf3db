/*
 * Contract for looking up the long boat item for a vanilla boat type.
 */
package eu.syrevia.ananas.longboat.platform.services;

import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;

public interface ILongBoatDropItemProvider {
    Item getDropItem(Boat.Type boatType);
}
