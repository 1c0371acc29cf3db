/*
 * Starts a Fabric game before each test with three players and a summoned example vehicle, runs
 * console lines and checks what they print. The tests cover per-seat steering, the parts' ids,
 * boxes and push, breaking through a part, and how SharedVehicleControls counts, saves and encodes
 * seats.
 */
package eu.syrevia.ananas.examples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.syrevia.ananas.quirkyvehiclesframework.controls.SharedVehicleControls;
import eu.syrevia.ananas.quirkyvehiclesframework.packet.ServerboundVehicleSteeringPayload;
import eu.syrevia.ananas.quirkyvehiclesframework.platform.Services;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Client;
import standin.game.Game;

/** Quirky Vehicles Framework on the stand-in Fabric game, through the example vehicle. */
class QuirkyVehiclesFrameworkFabricTest {
    private final List<String> output = new ArrayList<>();
    private Game game;
    /**
     * The vehicle's entity id; the tests expect its two parts to take id + 1 and id + 2.
     */
    private int id;

    @BeforeEach
    void start() {
        game = new Game("fabric", output::add);
        run("join Steve 10 64 12", "join Alex 10 64 8", "join Bob 10 64 14");
        // Keeps the digits after the last "/" that precede a comma in the summon line.
        id = Integer.parseInt(run("summon examples:vehicle 10 64 10").replaceAll(".*/(\\d+),.*", "$1"));
        run("tick");
    }

    @AfterEach
    void stop() {
        run("stop");
    }

    private String run(String... lines) {
        // Clearing first makes each call return only its own lines.
        output.clear();
        for (String line : lines) {
            game.run(line);
        }
        return String.join("\n", output);
    }

    /** A receiver on each connection; every rider, not just the first, controls the vehicle, each only its own seat. */
    @Test
    void everyRiderSteersItsSeatAndASeatOutOfRangeIsIgnored() {
        run("ride Steve " + id, "ride Alex " + id, "ride Bob " + id);
        // Only each rider's last line counts per seat: Steve's seat 0 ends as forward and Alex's
        // seat 1 as forward right, while Bob's seat 2 lies beyond the two steering seats.
        run("steer Steve forward left", "steer Alex forward right", "steer Bob backward", "steer Steve forward");
        // Bob sends zeroed inputs for seat 0, which is not his; the assertion expects seat 0 to
        // keep Steve's inputs.
        Client.act(game.player("Bob"), () -> Services.VEHICLE_STEERING_PROVIDER.sendVehicleSteeringUpdate(id, 0, new SharedVehicleControls.Inputs((byte) 0)));
        // Seat 0 holds 4 (forward) and seat 1 holds 6 (forward and right), giving forward 2 and
        // right 1.
        assertTrue(run("entities").contains("riders [Steve, Alex, Bob] controls {SeatCount:2,SeatInputs:[B;4B,6B]} left 0 right 1 forward 2 backward 0"));
    }

    @Test
    void partsAreFoundAndHandTheirParentEverything() {
        // The parts follow the vehicle's id and sit at x 9.00 and 11.00 around the vehicle at x
        // 10.
        assertTrue(run("entities").matches("(?s).*ExampleVehicle.*/" + (id + 1) + ", \\(9\\.00.*/" + (id + 2) + ", \\(11\\.00.*"));
        // The root box spans one block around the origin, and the parts' boxes are the same box
        // shifted by -1 and +1 on x.
        assertEquals("Box (-0.50, 0.00, -0.50) -> (0.50, 0.60, 0.50)\nBox (-1.50, 0.00, -0.50) -> (-0.50, 0.60, 0.50)\n"
                + "Box (0.50, 0.00, -0.50) -> (1.50, 0.60, 0.50)", run("render " + id));
        // Steve boards through the west part, and Alex stands at 10.6, inside the east part.
        run("ride Steve " + (id + 1), "move Alex 10.6 64 10", "tick 3");
        assertTrue(run("entities").contains("(10.08, 64.00, 10.00)] oak yaw 0.0 riders [Steve]"), "pushed east, by its east part, keeping its momentum");
        // A hit on the east part breaks the whole vehicle, parts included.
        run("hit Alex " + (id + 2), "tick");
        assertTrue(run("entities").lines().noneMatch(line -> line.contains("Example")));
        assertEquals("Alex cannot aim at anything with id " + (id + 1), run("ride Alex " + (id + 1)));
    }

    @Test
    void sharedControlsCountPackAndSave() {
        SharedVehicleControls controls = new SharedVehicleControls();
        // Seat 0 gets 0b1110101, but the assertion below expects 53, so the top set bit is not
        // kept.
        controls.setSeatInputs(0, new SharedVehicleControls.Inputs((byte) 0b1110101));
        controls.setSeatInputs(1, new SharedVehicleControls.Inputs(true, false, true, false));
        // The assertion expects seat 1 to keep 5 from the line before, so setting null does not
        // clear a seat.
        controls.setSeatInputs(1, null);
        assertEquals(2, controls.getCombinedForward() + controls.getCombinedUpward() - controls.getCombinedDownward());
        CompoundTag tag = controls.getCompoundTag();
        assertEquals("{SeatCount:2,SeatInputs:[B;53B,5B]}", tag.toString());
        assertEquals(controls.getSeatsInputs(), new SharedVehicleControls(tag).getSeatsInputs());
        // A SeatCount of 3 against two stored seats is refused.
        tag.putInt("SeatCount", 3);
        assertThrows(IllegalArgumentException.class, () -> new SharedVehicleControls(tag));
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        ServerboundVehicleSteeringPayload.STREAM_CODEC.encode(buffer, new ServerboundVehicleSteeringPayload(258, 1, controls.getSeatInputs(0)));
        // The payload is the id 258 as four bytes, the seat 1 as four bytes, then the inputs byte
        // 0x35, which is 53.
        assertEquals("000001020000000135", ByteBufUtil.hexDump(buffer));
    }
}
