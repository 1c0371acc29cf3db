/*
 * Checks NeoForge long boats end to end by running console lines in a scripted game and comparing
 * what it prints: tab order, placing, shared steering, pushes, breaking, rendering and data
 * generation. Each test gets a fresh game with Steve joined and a water block set. The place
 * helper puts a boat on that block and reads its id back from the entities listing. The boat's
 * parts are addressed as the three ids right after the boat's own.
 */
package eu.syrevia.ananas.longboat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.syrevia.ananas.longboat.packet.ServerboundLongBoatSteeringPayload;
import eu.syrevia.ananas.quirkyvehiclesframework.controls.SharedVehicleControls;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Client;
import standin.game.Game;

/** Long boats on the stand-in NeoForge game, on a pond at 10 64 10; Steve stands at its south end. */
class LongBoatsNeoForgeTest {
    private final List<String> output = new ArrayList<>();
    private Game game;

    @BeforeEach
    void start() {
        game = new Game("neoforge", output::add);
        run("join Steve 10 64 13", "block 10 64 10 water");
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

    /** Steve places the boat on the pond; returns its id. */
    private int place(String item) {
        run("use Steve long_boats:" + item + " 10 64.9 10", "tick");
        // The greedy (?s).* makes this take the id from the last NeoForgeLongBoat[...] entry. If
        // no boat is listed, the text is left whole and parseInt throws.
        return Integer.parseInt(run("entities").replaceAll("(?s).*NeoForgeLongBoat\\[[^/]*/(\\d+),.*", "$1"));
    }

    @Test
    void theToolsTabListsTheEightBoatsAndTheRaftInOrder() {
        assertEquals("Tab minecraft:tools_and_utilities: [long_boats:oak_long_boat, long_boats:spruce_long_boat, long_boats:birch_long_boat, "
                + "long_boats:jungle_long_boat, long_boats:acacia_long_boat, long_boats:cherry_long_boat, long_boats:dark_oak_long_boat, "
                + "long_boats:mangrove_long_boat, long_boats:bamboo_long_raft]", run("tab tools_and_utilities"));
    }

    @Test
    void theItemPlacesItsWoodsBoatOnWaterNotOnDryGround() {
        // Using the item at 8 63.5 11, off the water block, must spawn no boat at all.
        run("use Steve long_boats:oak_long_boat 8 63.5 11");
        assertFalse(run("entities").contains("LongBoat"));
        int id = place("bamboo_long_raft");
        // The bamboo item is named a raft, but the entity lists its wood as bamboo, faces yaw
        // -180.0 and has no riders.
        assertTrue(run("entities").contains("LongBoat['entity.long_boats.long_boat'/" + id + ", (10.00, 64.90, 10.00)] bamboo yaw -180.0 riders []"));
    }

    /** Alex boards by a part; Dan finds no seat; Cat's payloads for seat 4 and Steve's seat 0 would turn it left; then all but Steve leave. */
    @Test
    void ridersSteerTogetherAndASeatTheBoatLacksIsIgnored() {
        int id = place("oak_long_boat");
        run("join Alex 10 64 7", "join Bob 10 64 13", "join Cat 10 64 7", "join Dan 10 64 13");
        // Alex rides id + 3, a part, and still ends up aboard. Dan tries fifth and is left out, so
        // here the boat takes four riders.
        run("ride Steve " + id, "ride Alex " + (id + 3), "ride Bob " + id, "ride Cat " + id, "ride Dan " + id);
        // Keys are sent for every player, including Dan, who is not aboard.
        run("steer Steve forward left", "steer Alex forward left", "steer Bob right", "steer Dan forward");
        for (int seat : new int[] {4, 0}) {
            Client.act(game.player("Cat"), () -> PacketDistributor.sendToServer(new ServerboundLongBoatSteeringPayload(seat, new SharedVehicleControls.Inputs(true, false, false, false))));
        }
        run("tick 2");
        assertTrue(run("entities").contains("(10.00, 64.90, 9.92)] oak yaw -182.0 riders [Steve, Alex, Bob, Cat]"));
        run("leave Alex", "leave Bob", "leave Cat", "leave Dan", "tick 20");
        // This snapshot is the base for the next two checks: ten idle ticks must match it, and
        // fresh keys from Steve must change it.
        String still = run("entities");
        assertTrue(still.contains("oak yaw -182.0 riders [Steve]"));
        assertEquals(still, run("tick 10", "entities"), "who left steers no more, who stays steers once he sends his keys again");
        assertFalse(run("steer Steve forward", "tick 5", "entities").equals(still));
    }

    /** Alex, beside its stern part, pushes the boat going north west. */
    @Test
    void aPushOnAPartKeepsTheMovingBoatsMomentum() {
        // Steve drives forward for five ticks before Alex joins at 10.6 64.9 8. The expected 9.90,
        // 9.55 is still north of 10, 10, with a small shift west.
        run("ride Steve " + place("oak_long_boat"), "steer Steve forward", "tick 5", "join Alex 10.6 64.9 8", "tick 3");
        assertTrue(run("entities").contains("(9.90, 64.90, 9.55)] oak"));
    }

    @Test
    void fiveHitsOnBoatOrPartsBreakItIntoItsItem() {
        int id = place("cherry_long_boat");
        // Four hits, spread over the boat and parts id + 1 and id + 2, leave it standing. The
        // fifth hit, on part id + 3, breaks it, so hits on any part count toward one total.
        run("hit Steve " + id, "hit Steve " + (id + 1), "hit Steve " + (id + 2), "hit Steve " + id);
        assertTrue(run("entities").contains("cherry"));
        run("hit Steve " + (id + 3));
        assertTrue(run("entities").endsWith("ItemEntity['entity.minecraft.item'/" + (id + 4) + ", (10.00, 64.90, 10.00)] 1 long_boats:cherry_long_boat"));
        // Once the boat is broken, a part id no longer names anything Steve can aim at.
        assertEquals("Steve cannot aim at anything with id " + (id + 1), run("ride Steve " + (id + 1)));
    }

    @Test
    void theRendererDrawsTheHullWithItsWoodsTextureAndTheHitboxesShowTheParts() {
        // Hull boxes are the model's sixteenths with model x printed as z and the keel's y 22
        // printed as 0.00. For example, the 70 long floor spans -2.19 to 2.19, and its 3 deep slab
        // spans 0.00 to 0.19. The last four boxes are the 4.375 by 0.58 hitbox and three part
        // hitboxes, each about 1.46 long.
        assertEquals("""
                Draws entity_cutout_no_cull minecraft:textures/entity/boat/spruce.png
                Box (-0.69, 0.00, -2.19) -> (0.69, 0.19, 2.19)
                Box (0.56, 0.19, -2.19) -> (0.69, 0.56, 2.19)
                Box (-0.69, 0.19, -2.19) -> (-0.56, 0.56, 2.19)
                Box (-0.56, 0.19, 2.06) -> (0.56, 0.56, 2.19)
                Box (-0.56, 0.19, -2.19) -> (0.56, 0.56, -2.06)
                Draws water_mask
                Box (-0.56, 0.19, -2.06) -> (0.56, 0.56, 2.06)
                Box (-2.19, 0.00, -2.19) -> (2.19, 0.58, 2.19)
                Box (-0.73, 0.00, 0.73) -> (0.73, 0.58, 2.19)
                Box (-0.73, 0.00, -0.73) -> (0.73, 0.58, 0.73)
                Box (-0.73, 0.00, -2.19) -> (0.73, 0.58, -0.73)""", run("render " + place("spruce_long_boat")));
    }

    /** The unit ships this output. */
    @Test
    void datagenWritesAModelAndARecipeOfTwoBoatsForEachItem(@TempDir Path folder) throws IOException {
        String[] written = run("datagen " + folder).split("\n");
        // Eighteen lines: one model and one recipe for each of the nine items.
        assertEquals(18, written.length);
        for (String line : written) {
            // Drops the first six characters of each line, leaving the path relative to the
            // folder.
            String file = line.substring(6);
            // Each generated file must equal the resource at the same path on the test classpath.
            assertEquals(new String(getClass().getResourceAsStream("/" + file).readAllBytes()), Files.readString(folder.resolve(file)));
        }
        assertTrue(Files.readString(folder.resolve("data/long_boats/recipe/dark_oak_long_boat.json"))
                .endsWith("[{\"item\":\"minecraft:dark_oak_boat\"},{\"item\":\"minecraft:dark_oak_boat\"}],\"result\":{\"count\":1,\"id\":\"long_boats:dark_oak_long_boat\"}}"));
    }
}
