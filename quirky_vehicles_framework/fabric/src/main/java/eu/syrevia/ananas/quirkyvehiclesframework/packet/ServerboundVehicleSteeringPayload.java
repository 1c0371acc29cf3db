/*
 * Carries one rider's steering input from client to server as a custom payload: a vehicle id, a
 * seat index and the shared inputs packed into a single byte. STREAM_CODEC pairs write with the
 * buffer constructor, so both must keep the same field order.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.packet;

import eu.syrevia.ananas.quirkyvehiclesframework.controls.SharedVehicleControls;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

public class ServerboundVehicleSteeringPayload implements class_8710 {
    /**
     * Payload type under the quirky_vehicles_framework namespace. method_56479 returns it to
     * identify this payload.
     */
    public static final class_8710.class_9154<ServerboundVehicleSteeringPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655("quirky_vehicles_framework", "quirky_vehicles_steering_packet"));
    public static final class_9139<class_9129, ServerboundVehicleSteeringPayload> STREAM_CODEC = class_8710.method_56484(ServerboundVehicleSteeringPayload::write, ServerboundVehicleSteeringPayload::new);

    private int vehicleId;
    private int seat;

    private SharedVehicleControls.Inputs sharedVehicleInputs;

    /**
     * Leaves both ints at 0 and the inputs null; the buffer constructor calls it first.
     */
    public ServerboundVehicleSteeringPayload() {
    }

    /**
     * Reads vehicleId, then seat, then one byte of inputs. This is the order write produces, and
     * reordering either side garbles every packet.
     */
    public ServerboundVehicleSteeringPayload(class_2540 buffer) {
        this();
        this.vehicleId = buffer.readInt();
        this.seat = buffer.readInt();
        byte inputsAsByte = buffer.readByte();
        this.sharedVehicleInputs = new SharedVehicleControls.Inputs(inputsAsByte);
    }

    public ServerboundVehicleSteeringPayload(int vehicleId, int seat, SharedVehicleControls.Inputs sharedVehicleInputs) {
        this.vehicleId = vehicleId;
        this.seat = seat;
        this.sharedVehicleInputs = sharedVehicleInputs;
    }

    @SuppressWarnings("OverrideOnly")
    private void write(class_2540 buffer) {
        buffer.method_53002(vehicleId);
        buffer.method_53002(seat);
        buffer.method_52997(sharedVehicleInputs.asByte());
    }

    @Override
    public class_8710.@NotNull class_9154<ServerboundVehicleSteeringPayload> method_56479() {
        return TYPE;
    }

    public SharedVehicleControls.Inputs sharedVehicleInputs() {
        return sharedVehicleInputs;
    }

    public int getSeat() {
        return seat;
    }
}
