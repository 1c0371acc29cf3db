package eu.syrevia.ananas.quirkyvehiclesframework.controls;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;

import net.minecraft.nbt.CompoundTag;

/**
 * Contains the current controls selected by the passengers of a vehicle.
 */
public class SharedVehicleControls {
    /**
     * HashMap of the controls of the current seats.
     */
    private final HashMap<Integer,Inputs> seatsInputs = new LinkedHashMap<>();

    public SharedVehicleControls() {
    }

    public SharedVehicleControls(CompoundTag compoundTag) {
        setFromCompoundTag(compoundTag);
    }

    /**
     * The byte packs the flags as bits: 1 left, 2 right, 4 forward, 8 backward, 16 up, 32 down.
     * For example, 21 = left + forward + up.
     */
    public record Inputs (boolean left, boolean right, boolean forward, boolean backward, boolean up, boolean down){
        public static Inputs EMPTY = new Inputs(false,false,false,false,false,false);

        public Inputs(boolean left, boolean right, boolean forward, boolean backward){
            this(left,right,forward,backward,false,false);
        }
        /**
         * Bits above 32 are ignored when unpacking.
         */
        public Inputs (byte inputAsByte){
            this((inputAsByte & 1) != 0, (inputAsByte & 2) != 0,
                    (inputAsByte & 4) != 0, (inputAsByte & 8) != 0,
                    (inputAsByte & 16) != 0, (inputAsByte & 32) != 0);
        }

        public byte asByte(){
            byte output = 0;
            output |= left ? 1 : 0;
            output |= right ? 2 : 0;
            output |= forward ? 4 : 0;
            output |= backward ? 8 : 0;
            output |= up ? 16 : 0;
            output |= down ? 32 : 0;
            return output;
        }
    }

    @FunctionalInterface
    protected interface InputChecker{
        boolean check(Inputs input);
    }

    /**
     * This returns the live map, so changes made through it change these controls.
     */
    public HashMap<Integer,Inputs> getSeatsInputs() {
        return seatsInputs;
    }

    /**
     * @return how many passengers are currently sharing their input on this vehicle.
     */
    public int getInputs() {
        return seatsInputs.size();
    }

    /**
     * Sets the inputs of one of the passengers.
     * @param seat which seat to update controls
     * @param inputs new control states to be set
     */
    public void setSeatInputs(int seat, Inputs inputs){
        // A null input is ignored, and the seat keeps its previous inputs.
        if (inputs == null)
            return;
        seatsInputs.put(seat,inputs);
    }

    /**
     * clear the control inputs
     */
    public void clearInputs(){
        seatsInputs.clear();
    }

    /**
     * Gets the inputs of a specific passenger
     * @param seat which seat to read controls from
     */
    public Inputs getSeatInputs(int seat){
        // An unknown seat reads as EMPTY, never as null.
        Inputs inputs = seatsInputs.get(seat);
        if (inputs == null)
            return Inputs.EMPTY;
        return inputs;
    }

    public boolean isTurningLeft(int seat){
        return getSeatInputs(seat).left;
    }
    public boolean isTurningRight(int seat){
        return getSeatInputs(seat).right;
    }

    public int getCombinedLeftTurning(){
        return countCombinedValue(in -> in.left);
    }
    public int getCombinedRightTurning(){
        return countCombinedValue(in -> in.right);
    }
    public int getCombinedForward(){
        return countCombinedValue(in -> in.forward);
    }
    public int getCombinedBackward(){
        return countCombinedValue(in -> in.backward);
    }
    public int getCombinedUpward(){
        return countCombinedValue(in -> in.up);
    }
    public int getCombinedDownward(){
        return countCombinedValue(in -> in.down);
    }

    /**
     * Counts the seats whose inputs pass the check. For example, two of three seats holding left
     * give 2.
     */
    protected int countCombinedValue(InputChecker checker){
        int combinedInput = 0;

        for (Inputs inputs: seatsInputs.values()){
            if (checker.check(inputs))
                combinedInput++;
        }

        return combinedInput;
    }

    /**
     * One byte is written per seat, from 0 to the highest seat key. A seat absent from the map writes 0.
     */
    private byte[] getInputsAsByteArray(){
        if (seatsInputs.isEmpty())
            return new byte[0];
        byte[] result = new byte[Collections.max(seatsInputs.keySet()) + 1];
        for (int i = 0; i < result.length; i++){
            Inputs inputs = seatsInputs.get(i);
            if (inputs == null){
                result[i] = 0;
            }
            else {
                result[i] = inputs.asByte();
            }
        }
        return result;
    }

    public CompoundTag getCompoundTag(){
        CompoundTag tag = new CompoundTag();
        // SeatCount is stored next to the array so that the reader can check the array's length.
        byte[] inputs = getInputsAsByteArray();
        tag.putInt("SeatCount",inputs.length);
        tag.putByteArray("SeatInputs",inputs);
        return tag;
    }

    public void setFromCompoundTag(CompoundTag tag){
        // Missing tags read as 0 and an empty array. An empty tag therefore passes the check and
        // changes nothing.
        int seatCount = tag.getInt("SeatCount");
        byte[] inputs = tag.getByteArray("SeatInputs");
        // On a mismatch this throws before any seat is written.
        if (inputs.length != seatCount)
            throw new IllegalArgumentException("Invalid seat count");
        for (int i = 0; i < seatCount; i++){
            seatsInputs.put(i,new Inputs(inputs[i]));
        }
    }
}
