// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

/**
 * Only these items are registered; the game registers every item.
 */
public class Items {
    public static final Item AIR = register("air", new Item(0));
    public static final Item TRIDENT = register("trident", new TridentItem(250));
    public static final Item NAUTILUS_SHELL = register("nautilus_shell", new Item(0));
    public static final Item OAK_BOAT = boat(Boat.Type.OAK);
    public static final Item SPRUCE_BOAT = boat(Boat.Type.SPRUCE);
    public static final Item BIRCH_BOAT = boat(Boat.Type.BIRCH);
    public static final Item JUNGLE_BOAT = boat(Boat.Type.JUNGLE);
    public static final Item ACACIA_BOAT = boat(Boat.Type.ACACIA);
    public static final Item CHERRY_BOAT = boat(Boat.Type.CHERRY);
    public static final Item DARK_OAK_BOAT = boat(Boat.Type.DARK_OAK);
    public static final Item MANGROVE_BOAT = boat(Boat.Type.MANGROVE);
    public static final Item BAMBOO_RAFT = boat(Boat.Type.BAMBOO);

    private static Item boat(Boat.Type type) {
        return register(type.getName() + (type == Boat.Type.BAMBOO ? "_raft" : "_boat"), new BoatItem(false, type, new Item.Properties().stacksTo(1)));
    }

    private static Item register(String name, Item item) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
    }
}
