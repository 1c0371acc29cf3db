/*
 * Carries one rider's seat index and shared vehicle inputs from client to server as a custom
 * payload. The codec pairs the private write method with the buffer constructor, so the wire
 * format is an int seat followed by one input byte. The server-side handler reads both values
 * through the getters.
 */
package eu.syrevia.ananas.longboat.packet;

import eu.syrevia.ananas.quirkyvehiclesframework.controls.SharedVehicleControls;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Information from the client that should be sent to the controlling entity.
 *
 */
public class ServerboundLongBoatSteeringPayload implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ServerboundLongBoatSteeringPayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("long_boats", "long_boat_steering_packet"));

    /**
     * Decoding goes through the buffer constructor, and encoding goes through write.
     */
    public static final StreamCodec<FriendlyByteBuf, ServerboundLongBoatSteeringPayload> STREAM_CODEC = CustomPacketPayload.codec(ServerboundLongBoatSteeringPayload::write, ServerboundLongBoatSteeringPayload::new);

    private int seat;
    private SharedVehicleControls.Inputs sharedVehicleInputs;

    public ServerboundLongBoatSteeringPayload() {
    }

    /**
     * The seat is not range-checked here, so any int from the wire is kept as sent.
     */
    public ServerboundLongBoatSteeringPayload(final FriendlyByteBuf incomingData) {
        this();
        // must be read in the same order as written in write()
        seat = incomingData.readInt();
        byte inputsAsByte = incomingData.readByte();
        sharedVehicleInputs = new SharedVehicleControls.Inputs(inputsAsByte);

    }







    /**
     * The seat is meant to be the sender's own passenger index on the boat.
     */
    public ServerboundLongBoatSteeringPayload(int seat, SharedVehicleControls.Inputs sharedVehicleControls) {
        this.seat = seat;
        this.sharedVehicleInputs = sharedVehicleControls;
    }

    private void write(final FriendlyByteBuf outgoingData) {
        outgoingData.writeInt(seat);
        // All inputs are packed into one byte by asByte, so this payload is five bytes long.
        outgoingData.writeByte(sharedVehicleInputs.asByte());

    }


    @Override
    public CustomPacketPayload.@NotNull Type<ServerboundLongBoatSteeringPayload> type() {
        return TYPE;
    }

    public SharedVehicleControls.Inputs sharedVehicleInputs() {
        return sharedVehicleInputs;
    }

    /**
     * This value comes from the client, and receivers must check it before use.
     */
    public int getSeat() {
        return seat;
    }
}
