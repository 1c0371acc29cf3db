/*
 * Drives a scripted Forge game through console lines and checks what it prints. Before each test
 * the game is fresh, Steve has joined, a pond block is set and one mangrove long boat is placed on
 * it. Every command goes through run, which clears the shared output list first, so each returned
 * string holds only what those lines printed.
 */
package eu.syrevia.ananas.longboat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.syrevia.ananas.quirkyvehiclesframework.controls.SharedVehicleControls;
import eu.syrevia.ananas.quirkyvehiclesframework.platform.Services;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Client;
import standin.game.Game;

/** Long boats on the stand-in Forge game, where their paths differ from NeoForge's: a mangrove boat on a pond at 10 64 10. */
class LongBoatsForgeTest {
    private final List<String> output = new ArrayList<>();
    private Game game;
    private int id;

    @BeforeEach
    void start() {
        game = new Game("forge", output::add);
        // The boat is used at y 64.9 on the water block, and one tick runs before the listing is
        // read.
        run("join Steve 10 64 13", "block 10 64 10 water", "use Steve long_boats:mangrove_long_boat 10 64.9 10", "tick");
        // The greedy regex keeps the digits after the slash in the last ForgeLongBoat[...] entry,
        // so a line starting ForgeLongBoat['...'/5, gives 5. With no boat listed the text stays
        // whole and parseInt throws, failing the setup.
        id = Integer.parseInt(run("entities").replaceAll("(?s).*ForgeLongBoat\\[[^/]*/(\\d+),.*", "$1"));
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
    void theToolsTabListsTheEightBoatsAndTheRaftInOrder() {
        assertEquals("Tab minecraft:tools_and_utilities: [long_boats:oak_long_boat, long_boats:spruce_long_boat, long_boats:birch_long_boat, "
                + "long_boats:jungle_long_boat, long_boats:acacia_long_boat, long_boats:cherry_long_boat, long_boats:dark_oak_long_boat, "
                + "long_boats:mangrove_long_boat, long_boats:bamboo_long_raft]", run("tab tools_and_utilities"));
    }

    /** Cat's client names seat 4, and then Steve's seat 0: each would turn it left. */
    @Test
    void ridersSteerTogetherThroughTheChannelAndASeatTheBoatLacksIsIgnored() {
        run("join Alex 10 64 7", "join Cat 10 64 7", "ride Steve " + id, "ride Alex " + id, "ride Cat " + id, "steer Steve forward left", "steer Alex forward");
        // Cat's client sends seat 4 first and then seat 0, each with only the first input set.
        for (int seat : new int[] {4, 0}) {
            Client.act(game.player("Cat"), () -> Services.VEHICLE_STEERING_PROVIDER.sendVehicleSteeringUpdate(id, seat, new SharedVehicleControls.Inputs(true, false, false, false)));
        }
        run("tick 2");
        // The expected yaw of -182.0 after two ticks is two below the -180.0 of a freshly placed
        // boat.
        assertTrue(run("entities").contains("(10.00, 64.90, 9.92)] mangrove yaw -182.0 riders [Steve, Alex, Cat]"));
    }

    @Test
    void fiveHitsBreakItIntoItsItem() {
        run("hit Steve " + id, "hit Steve " + id, "hit Steve " + id, "hit Steve " + id, "hit Steve " + id);
        // The dropped item is expected last in the listing at the boat's spot, with id + 4, the id
        // after the boat's own id and the next three.
        assertTrue(run("entities").endsWith("ItemEntity['entity.minecraft.item'/" + (id + 4) + ", (10.00, 64.90, 10.00)] 1 long_boats:mangrove_long_boat"));
    }
}
