/*
 * Builds the mod's single network channel as a static field at class load. The channel carries one
 * serverbound play-phase payload, the steering packet, with its stream codec and the handler that
 * applies it on the server. The init method only logs.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.network;

import eu.syrevia.ananas.quirkyvehiclesframework.Constants;
import eu.syrevia.ananas.quirkyvehiclesframework.packet.ServerboundVehicleSteeringPayload;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ForgeNetworkManager {

    private static final Logger LOGGER = LogManager.getLogger();

    public static final SimpleChannel QUIRKY_VEHICLES_CHANNEL = ChannelBuilder
            .named(ResourceLocation.fromNamespaceAndPath("quirky_vehicles_framework", "vehicle_movement_controls"))
            .networkProtocolVersion(Constants.NUMERICAL_PROTOCOL_VERSION)
            .simpleChannel()
            .play()
            .serverbound()
            .add(ServerboundVehicleSteeringPayload.class, ServerboundVehicleSteeringPayload.STREAM_CODEC, new ForgeQuirkyVehiclesPayloadsHandler())
            .build();

    /**
     * Calling init forces this class to load, which builds and registers the channel held in the
     * static field.
     */
    public static void init() {
        LOGGER.debug("Registering Network {} v{}", QUIRKY_VEHICLES_CHANNEL.getName(), QUIRKY_VEHICLES_CHANNEL.getProtocolVersion());
    }
}
