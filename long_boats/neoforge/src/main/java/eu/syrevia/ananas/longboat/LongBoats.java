/*
 * Registers the long boat entity type and nine boat items, one per vanilla boat wood type, and
 * wires them into the NeoForge mod event bus. The constructor attaches listeners for renderer
 * registration, creative-tab contents, the serverbound steering payload and data generation. It
 * then hands both deferred registers to the bus so their entries are created when the registries
 * are built. Holders such as LONG_BOAT resolve only after that, so each .get() here sits inside a
 * lambda or an event listener rather than in a static initialiser.
 */
package eu.syrevia.ananas.longboat;

import eu.syrevia.ananas.longboat.datagen.LongBoatsItemModelProvider;
import eu.syrevia.ananas.longboat.datagen.LongBoatsRecipeProvider;
import eu.syrevia.ananas.longboat.entity.NeoForgeLongBoat;
import eu.syrevia.ananas.longboat.entity.client.LongBoatRenderer;
import eu.syrevia.ananas.longboat.item.NeoForgeLongBoatItem;
import eu.syrevia.ananas.longboat.packet.ServerboundLongBoatSteeringPayload;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("long_boats")
public class LongBoats {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "long_boats");
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("long_boats");
    /**
     * The hitbox is 4.375 blocks wide and 0.58 tall; clientTrackingRange counts chunks, so clients
     * within 10 chunks receive this entity's updates.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<NeoForgeLongBoat>> LONG_BOAT = LongBoats.ENTITY_TYPES.register(
            "long_boat",
            () -> EntityType.Builder.<NeoForgeLongBoat>of(NeoForgeLongBoat::new, MobCategory.MISC)
                    .sized(4.375F, 0.58F)
                    .eyeHeight(0.5625F)
                    .clientTrackingRange(10)
                    .build("long_boat")
    );

    /**
     * One shared Properties instance, limited to stacks of one, serves every long boat item. It
     * must stay above the item fields below: static fields initialise in text order, so
     * registerLongBoat would otherwise receive null.
     */
    static Item.Properties boatItemProperties = new Item.Properties().stacksTo(1);

    /**
     * Registers one item per boat type, named from the type's name plus a suffix: OAK gives
     * oak_long_boat and BAMBOO gives bamboo_long_raft. The factory lambda runs only when the
     * registry builds the item, so LONG_BOAT.get() is resolved then and not at class load;
     * withChest is always false here.
     */
    static DeferredItem<NeoForgeLongBoatItem> registerLongBoat(Boat.Type boatType) {
        return ITEMS.registerItem(
                boatType.getName() + (boatType == Boat.Type.BAMBOO ? "_long_raft" : "_long_boat"),
                properties -> new NeoForgeLongBoatItem(false, boatType, LONG_BOAT.get(), properties),
                boatItemProperties
        );
    }

    public static final DeferredItem<NeoForgeLongBoatItem> OAK_LONG_BOAT = registerLongBoat(Boat.Type.OAK);
    public static final DeferredItem<NeoForgeLongBoatItem> SPRUCE_LONG_BOAT = registerLongBoat(Boat.Type.SPRUCE);
    public static final DeferredItem<NeoForgeLongBoatItem> BIRCH_LONG_BOAT = registerLongBoat(Boat.Type.BIRCH);
    public static final DeferredItem<NeoForgeLongBoatItem> JUNGLE_LONG_BOAT = registerLongBoat(Boat.Type.JUNGLE);
    public static final DeferredItem<NeoForgeLongBoatItem> ACACIA_LONG_BOAT = registerLongBoat(Boat.Type.ACACIA);
    public static final DeferredItem<NeoForgeLongBoatItem> DARK_OAK_LONG_BOAT = registerLongBoat(Boat.Type.DARK_OAK);
    public static final DeferredItem<NeoForgeLongBoatItem> MANGROVE_LONG_BOAT = registerLongBoat(Boat.Type.MANGROVE);
    public static final DeferredItem<NeoForgeLongBoatItem> CHERRY_LONG_BOAT = registerLongBoat(Boat.Type.CHERRY);

    public static final DeferredItem<NeoForgeLongBoatItem> BAMBOO_LONG_RAFT = registerLongBoat(Boat.Type.BAMBOO);

    public LongBoats(IEventBus eventBus) {
        CommonClass.init();


        eventBus.addListener(this::registerEntityRenderers);
        eventBus.addListener(this::buildContents);
        // Steering packets are accepted only from client to server, under payload version "1";
        // each decoded payload goes to LongBoatSteeringPayloadHandler.handleData.
        eventBus.addListener(RegisterPayloadHandlersEvent.class, event -> event.registrar("1").playToServer(ServerboundLongBoatSteeringPayload.TYPE, ServerboundLongBoatSteeringPayload.STREAM_CODEC, LongBoatSteeringPayloadHandler::handleData));
        // Item models are added only when client data is requested, and recipes only when server
        // data is requested.
        eventBus.addListener(GatherDataEvent.class, event -> {
            event.getGenerator().addProvider(event.includeClient(), new LongBoatsItemModelProvider(event.getGenerator().getPackOutput(), "long_boats", event.getExistingFileHelper()));
            event.getGenerator().addProvider(event.includeServer(), new LongBoatsRecipeProvider(event.getGenerator().getPackOutput(), event.getLookupProvider()));
        });

        // Without attaching the registers to the bus none of the entries get created, and every
        // holder's get() would fail.
        ENTITY_TYPES.register(eventBus);
        ITEMS.register(eventBus);
    }

    public void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Runs on the client after the registries are filled, so LONG_BOAT.get() resolves; every
        // long boat of any wood shares this one renderer.
        event.registerEntityRenderer(LONG_BOAT.get(), LongBoatRenderer::new);
    }

    public void buildContents(BuildCreativeModeTabContentsEvent event) {
        // Only the Tools and Utilities tab receives the boats; every other tab is left untouched.
        // Items show up in the order they are accepted, which puts cherry right after acacia
        // rather than in field order.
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
