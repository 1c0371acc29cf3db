/*
 * Forge entry point that registers one long boat entity type and nine boat items, then hooks
 * client rendering and creative-tab listeners onto the mod event bus. The static fields run when
 * the class loads, so every registry entry is queued in the deferred registers before the
 * constructor attaches those registers to the bus. The actual objects are created later, when
 * Forge fires the registry events, so `get()` on any `RegistryObject` only works after that point.
 * Both listeners read the registered objects through those handles.
 */
package eu.syrevia.ananas.longboat;

import eu.syrevia.ananas.longboat.entity.ForgeLongBoat;
import eu.syrevia.ananas.longboat.entity.client.LongBoatRenderer;
import eu.syrevia.ananas.longboat.item.ForgeLongBoatItem;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(Constants.MOD_ID)
public class LongBoats {

    /**
     * The namespace literal matches `Constants.MOD_ID`, so registry ids and the mod id stay the
     * same string.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "long_boats");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "long_boats");

    /**
     * The hitbox is 4.375 blocks wide and 0.58 tall, and clients track the entity within 10
     * chunks.
     */
    public static final RegistryObject<EntityType<ForgeLongBoat>> LONG_BOAT = ENTITY_TYPES.register("long_boat", () -> EntityType.Builder.<ForgeLongBoat>of(ForgeLongBoat::new, MobCategory.MISC).sized(4.375f, 0.58f).eyeHeight(0.5625f).clientTrackingRange(10).build("long_boat"));
    /**
     * A single `Properties` instance is shared by all nine items, each limited to a stack size of
     * one.
     */
    static final Item.Properties boatItemProperties = new Item.Properties().stacksTo(1);

    /**
     * Builds the registry name from the wood type: `OAK` gives "oak_long_boat", while `BAMBOO`
     * gives "bamboo_long_raft". `LONG_BOAT::get` is passed as a supplier, so the item resolves the
     * entity type only when it needs it rather than at registration time.
     */
    static RegistryObject<ForgeLongBoatItem> registerLongBoat(Boat.Type boatType) {
        return ITEMS.register(boatType.getName() + (boatType == Boat.Type.BAMBOO ? "_long_raft" : "_long_boat"), () -> new ForgeLongBoatItem(false, boatType, LONG_BOAT::get, boatItemProperties));
    }

    public static final RegistryObject<ForgeLongBoatItem> OAK_LONG_BOAT = registerLongBoat(Boat.Type.OAK);
    public static final RegistryObject<ForgeLongBoatItem> SPRUCE_LONG_BOAT = registerLongBoat(Boat.Type.SPRUCE);
    public static final RegistryObject<ForgeLongBoatItem> BIRCH_LONG_BOAT = registerLongBoat(Boat.Type.BIRCH);
    public static final RegistryObject<ForgeLongBoatItem> JUNGLE_LONG_BOAT = registerLongBoat(Boat.Type.JUNGLE);
    public static final RegistryObject<ForgeLongBoatItem> ACACIA_LONG_BOAT = registerLongBoat(Boat.Type.ACACIA);
    public static final RegistryObject<ForgeLongBoatItem> DARK_OAK_LONG_BOAT = registerLongBoat(Boat.Type.DARK_OAK);
    public static final RegistryObject<ForgeLongBoatItem> MANGROVE_LONG_BOAT = registerLongBoat(Boat.Type.MANGROVE);
    public static final RegistryObject<ForgeLongBoatItem> CHERRY_LONG_BOAT = registerLongBoat(Boat.Type.CHERRY);
    public static final RegistryObject<ForgeLongBoatItem> BAMBOO_LONG_RAFT = registerLongBoat(Boat.Type.BAMBOO);
    /**
     * Listeners and registers must be added to the mod bus here, during construction, before Forge
     * fires the registration events.
     */
    public LongBoats() {

        CommonClass.init();

        var bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.addListener(this::registerEntityRenderers);
        bus.addListener(this::buildContents);

        ENTITY_TYPES.register(bus);
        ITEMS.register(bus);
    }

    public void registerEntityRenderers(final EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(LONG_BOAT.get(), LongBoatRenderer::new);
    }

    /**
     * The long boats are added only to the Tools and Utilities tab, and the order of the `accept`
     * calls sets their order within that tab.
     */
    public void buildContents(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(OAK_LONG_BOAT.get());
            event.accept(SPRUCE_LONG_BOAT.get());
            event.accept(BIRCH_LONG_BOAT.get());
            event.accept(JUNGLE_LONG_BOAT.get());
            event.accept(ACACIA_LONG_BOAT.get());
            event.accept(CHERRY_LONG_BOAT.get());
            event.accept(DARK_OAK_LONG_BOAT.get());
            event.accept(MANGROVE_LONG_BOAT.get());
            event.accept(BAMBOO_LONG_RAFT.get());
        }
    }
}
