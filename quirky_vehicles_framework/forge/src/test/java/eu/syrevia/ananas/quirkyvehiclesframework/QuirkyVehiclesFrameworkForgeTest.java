/*
 * Drives a Forge game through console lines and checks how the framework handles the example
 * vehicle. Before each test, three players join near one summoned vehicle, whose id is read from
 * the summon output, and after each test the game is stopped. run clears the collected output
 * before each batch, so it returns only that batch's lines.
 */
package eu.syrevia.ananas.quirkyvehiclesframework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.syrevia.ananas.examples.ExampleVehicle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.game.Game;

/** Quirky Vehicles Framework on the stand-in Forge game, with the example vehicle as a test vehicle. */
class QuirkyVehiclesFrameworkForgeTest {
    private final List<String> output = new ArrayList<>();
    private Game game;
    private int id;

    @BeforeEach
    void start() {
        Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("examples", "vehicle"), ExampleVehicle.TYPE);
        game = new Game("forge", output::add);
        run("join Steve 10 64 12", "join Alex 10 64 8", "join Bob 10 64 14");
        // The regex keeps the digits between the last slash and the next comma of the summon line.
        id = Integer.parseInt(run("summon examples:vehicle 10 64 10").replaceAll(".*/(\\d+),.*", "$1"));
        run("tick");
    }

    @AfterEach
    void stop() {
        run("stop");
    }

    private String run(String... lines) {
        output.clear();
        for (String line : lines) {
            game.run(line);
        }
        return String.join("\n", output);
    }

    @Test
    void theChannelCarriesEachRidersSeatAndDropsASeatOutOfRange() {
        // id + 1 and id + 2 are the vehicle's parts, yet the expected line lists all three players
        // as riders of the vehicle itself.
        run("ride Steve " + id, "ride Alex " + (id + 1), "ride Bob " + (id + 2));
        run("steer Steve forward left", "steer Alex right", "steer Bob backward");
        // Steve's left plus forward packs to 1 + 4 = 5 and Alex's right to 2, giving SeatCount 2.
        // Bob's third seat is not carried, so backward counts 0.
        assertTrue(run("entities").contains("riders [Steve, Alex, Bob] controls {SeatCount:2,SeatInputs:[B;5B,2B]} left 1 right 1 forward 1 backward 0\n"
                + "ForgeCollidableEntityPart['entity.examples.vehicle'/" + (id + 1)));
    }

    @Test
    void theHitboxViewDrawsEachPartAndAPushOnAPartKeepsTheVehiclesMomentum() {
        // Three boxes 0.6 high: one centred on the vehicle and one shifted a metre to each side
        // along x.
        assertEquals("Box (-0.50, 0.00, -0.50) -> (0.50, 0.60, 0.50)\nBox (-1.50, 0.00, -0.50) -> (-0.50, 0.60, 0.50)\n"
                + "Box (0.50, 0.00, -0.50) -> (1.50, 0.60, 0.50)", run("render " + id));
        // Alex at x 10.6 overlaps the part whose box runs from 0.5 to 1.5 relative to the vehicle
        // at x 10, and the check then expects the vehicle at x 10.08.
        run("ride Steve " + (id + 1), "move Alex 10.6 64 10", "tick 3");
        assertTrue(run("entities").contains("(10.08, 64.00, 10.00)] oak"));
    }
}
