/*
 * Carries one client's steering input to the server: a vehicle id, a seat index and the shared
 * inputs packed into one byte. The stream codec writes with write and reads with the buffer
 * constructor, so the two must keep the same field order of int, int, byte.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.packet;

import eu.syrevia.ananas.quirkyvehiclesframework.controls.SharedVehicleControls;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class ServerboundVehicleSteeringPayload implements CustomPacketPayload {
    public static final Type<ServerboundVehicleSteeringPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("quirky_vehicles_framework", "quirky_vehicles_steering_packet"));
    /**
     * Pairs the private write method with the buffer-reading constructor to turn the payload into
     * bytes and back.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ServerboundVehicleSteeringPayload> STREAM_CODEC = CustomPacketPayload.codec(
            ServerboundVehicleSteeringPayload::write,
            ServerboundVehicleSteeringPayload::new
    );

    private int vehicleId;
    private int seat;
    private SharedVehicleControls.Inputs sharedVehicleInputs;

    /**
     * Leaves vehicleId and seat at 0 and the inputs null. The other constructors fill them in
     * before any write.
     */
    public ServerboundVehicleSteeringPayload() {
    }

    /**
     * Reads in exactly the order write writes. Changing one without the other misreads every later
     * field.
     */
    public ServerboundVehicleSteeringPayload(FriendlyByteBuf buffer) {
        this();
        this.vehicleId = buffer.readInt();
        this.seat = buffer.readInt();
        // The single byte is unpacked by the Inputs constructor, the counterpart of asByte in
        // write.
        byte inputsAsByte = buffer.readByte();
        this.sharedVehicleInputs = new SharedVehicleControls.Inputs(inputsAsByte);
    }

    public ServerboundVehicleSteeringPayload(int vehicleId, int seat, SharedVehicleControls.Inputs sharedVehicleInputs) {
        this.vehicleId = vehicleId;
        this.seat = seat;
        this.sharedVehicleInputs = sharedVehicleInputs;
    }

    private void write(FriendlyByteBuf buffer) {
        buffer.writeInt(this.vehicleId);
        buffer.writeInt(this.seat);
        buffer.writeByte(this.sharedVehicleInputs.asByte());
    }

    @Override
    public @NotNull Type<ServerboundVehicleSteeringPayload> type() {
        return TYPE;
    }

    public SharedVehicleControls.Inputs sharedVehicleInputs() {
        return this.sharedVehicleInputs;
    }

    /**
     * The seat is returned exactly as the client sent it; nothing in this class checks its range.
     */
    public int getSeat() {
        return seat;
    }
}
