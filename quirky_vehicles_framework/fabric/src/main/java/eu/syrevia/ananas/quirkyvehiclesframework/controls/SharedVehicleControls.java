/*
 * Keeps the latest directional inputs for each numbered seat in one map, counts how many seats
 * press each direction, and converts all seats to and from a compound tag. Each seat's Inputs
 * packs into one byte with a bit per direction. The tag holds a dense byte array indexed by seat
 * number, plus that array's length.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.controls;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;

import net.minecraft.class_2487;

public class SharedVehicleControls {

    /**
     * Declared as a HashMap but built as a LinkedHashMap, so values are iterated in the order
     * seats were first put in.
     */
    private final HashMap<Integer, Inputs> seatsInputs = new LinkedHashMap<>();

    public SharedVehicleControls() {
    }

    public SharedVehicleControls(class_2487 tag) {
        // The map starts empty here, so the result holds exactly seats 0 to SeatCount-1 from the
        // tag.
        setFromCompoundTag(tag);
    }

    /**
     * What inputs does this player want.
     * @param left left piloting
     * @param right right piloting
     * @param forward forwards piloting
     * @param backward backwards piloting
     * @param up upwards piloting
     * @param down downwards piloting
     */
    public record Inputs(boolean left, boolean right, boolean forward, boolean backward, boolean up, boolean down) {
        public static Inputs EMPTY = new Inputs(false, false, false, false, false, false);

        public Inputs(boolean left, boolean right, boolean forward, boolean backward) {
            this(left, right, forward, backward, false, false);
        }

        /**
         * Decodes bits 1, 2, 4, 8, 16 and 32 as left, right, forward, backward, up and down, and
         * ignores bits 64 and 128. For example, byte 5 gives left and forward true.
         */
        public Inputs(byte inputAsByte) {
            this(
                    (inputAsByte & 1) != 0,
                    (inputAsByte & 2) != 0,
                    (inputAsByte & 4) != 0,
                    (inputAsByte & 8) != 0,
                    (inputAsByte & 16) != 0,
                    (inputAsByte & 32) != 0
            );
        }

        /**
         * Inverse of the byte constructor: left plus forward gives 1 | 4 = 5.
         */
        public byte asByte() {
            byte output = 0;
            output |= this.left ? 1 : 0;
            output |= this.right ? 2 : 0;
            output |= this.forward ? 4 : 0;
            output |= this.backward ? 8 : 0;
            output |= this.up ? 16 : 0;
            output |= this.down ? 32 : 0;
            return output;
        }
    }

    @FunctionalInterface
    protected interface InputChecker {
        boolean check(Inputs inputs);
    }

    /**
     * Returns the live map itself, so changes made through it alter this object.
     */
    public HashMap<Integer, Inputs> getSeatsInputs() {
        return seatsInputs;
    }

    public int getInputs() {
        return seatsInputs.size();
    }

    public void setSeatInputs(int seat, Inputs inputs) {
        if (inputs == null) {
            // A null is dropped, so a seat's entry cannot be removed this way and its previous
            // inputs stay.
            return;
        }
        seatsInputs.put(seat, inputs);
    }

    public void clearInputs() {
        seatsInputs.clear();
    }

    public Inputs getSeatInputs(int seat) {
        Inputs inputs = seatsInputs.get(seat);
        if (inputs == null) {
            return Inputs.EMPTY;
        }
        return inputs;
    }

    @SuppressWarnings("unused")
    public boolean isTurningLeft(int seat) {
        return getSeatInputs(seat).left;
    }

    @SuppressWarnings("unused")
    public boolean isTurningRight(int seat) {
        return getSeatInputs(seat).right;
    }

    @SuppressWarnings("unused")
    public int getCombinedLeftTurning() {
        return countCombinedValue((input) -> input.left);
    }

    @SuppressWarnings("unused")
    public int getCombinedRightTurning() {
        return countCombinedValue((input) -> input.right);
    }

    @SuppressWarnings("unused")
    public int getCombinedForward() {
        return countCombinedValue((input) -> input.forward);
    }

    @SuppressWarnings("unused")
    public int getCombinedBackward() {
        return countCombinedValue((input) -> input.backward);
    }

    @SuppressWarnings("unused")
    public int getCombinedUpward() {
        return countCombinedValue((input) -> input.up);
    }

    @SuppressWarnings("unused")
    public int getCombinedDownward() {
        return countCombinedValue((input) -> input.down);
    }

    /**
     * Counts seats, not presses. With seat 0 pressing left and seat 2 pressing left and forward,
     * the left count is 2 and the forward count is 1; an empty map gives 0.
     */
    protected int countCombinedValue(InputChecker checker) {
        int combinedInput = 0;
        for (Inputs inputs : seatsInputs.values()) {
            if (checker.check(inputs)) {
                combinedInput++;
            }
        }
        return combinedInput;
    }

    private byte[] getInputsAsByteArray() {
        if (seatsInputs.isEmpty()) {
            return new byte[0];
        } else {
            // The array spans up to the highest seat number, so seats {0, 3} produce four bytes.
            byte[] result = new byte[Collections.max(seatsInputs.keySet()) + 1];
            // Seats are numbered 0 to the highest seat; a missing seat in that range is written as 0.
            for(int seat = 0; seat < result.length; ++seat) {
                Inputs inputs = seatsInputs.get(seat);
                if (inputs == null) {
                    result[seat] = 0;
                } else {
                    result[seat] = inputs.asByte();
                }
            }
            return result;
        }
    }

    @SuppressWarnings("unused")
    public class_2487 getCompoundTag() {
        class_2487 tag = new class_2487();
        byte[] inputs = getInputsAsByteArray();
        // SeatCount repeats the array length so the reader can check that the two agree; an empty
        // map writes 0 and an empty array.
        tag.method_10569("SeatCount", inputs.length);
        tag.method_10570("SeatInputs", inputs);
        return tag;
    }

    @SuppressWarnings("unused")
    public void setFromCompoundTag(class_2487 tag) {
        int seatCount = tag.method_10550("SeatCount");
        byte[] inputs = tag.method_10547("SeatInputs");
        // A count that differs from the array length is rejected before any seat is written.
        if (inputs.length != seatCount) {
            throw new IllegalArgumentException("Invalid seat count");
        }
        // Existing entries are not cleared, so seats at or above seatCount keep their old inputs.
        // Gap bytes of 0 come back as all-false entries, so seats {0, 3} become four entries after
        // a round trip, which getInputs then reports as 4.
        for (int i = 0; i < seatCount; i++) {
            seatsInputs.put(i, new Inputs(inputs[i]));
        }
    }

}
