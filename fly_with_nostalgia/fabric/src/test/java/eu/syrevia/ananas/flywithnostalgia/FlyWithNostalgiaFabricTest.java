/*
 * Starts a Fabric game before each test, drives it with console lines and compares the printed
 * replies and the blocks. The tests cover each form of the fly command and its permission nodes,
 * the glass platform under a flyer and its growth, removal and decay, the kick for floating away
 * from a platform, and what leaving and stopping restore.
 */
package eu.syrevia.ananas.flywithnostalgia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.game.Game;

/** Fly with nostalgia on the stand-in Fabric game, driven by console lines. */
class FlyWithNostalgiaFabricTest {
    private final List<String> output = new ArrayList<>();
    private Game game;

    @BeforeEach
    void start() {
        game = new Game("fabric", output::add);
    }

    @AfterEach
    void stop() {
        run("stop");
    }

    /** Runs console lines and returns what they printed. */
    private String run(String... lines) {
        output.clear();
        for (String line : lines) {
            game.run(line);
        }
        return String.join("\n", output);
    }

    /**
     * The reply ends with the block id, so everything up to the last ": " is cut.
     */
    private String block(int x, int y, int z) {
        return run("block " + x + " " + y + " " + z).replaceAll(".*: ", "");
    }

    /**
     * Counts glass on a 9 by 9 square from -4 to 4 on x and z at height y, one block query per
     * place, 81 in all.
     */
    private long glassAt(int y) {
        long count = 0;
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                count += block(x, y, z).equals("minecraft:glass") ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    void everyFormOfFlyTellsTheSourceInEnglish() {
        run("join Steve 0 70 0", "join Alex 5 70 5", "op Steve");
        assertTrue(run("as Steve fly").contains("[Steve] Enabled flight for Steve"));
        assertTrue(run("as Steve fly").contains("[Steve] Disabled flight for Steve"));
        assertTrue(run("as Steve fly true").contains("[Steve] Enabled flight for Steve"));
        assertTrue(run("as Steve fly 5").contains("[Steve] Enabled flight for Steve"));
        assertTrue(run("as Steve fly 2 true").contains("[Steve] Enabled flight for Steve"));
        // Steve was already flying, so toggling everyone turns Steve off and Alex on.
        assertEquals("Enabled flight for 1 players and disabled it for 1 players", run("fly @a"));
        assertEquals("Disabled flight for 2 players", run("fly @a false"));
        // A radius without a boolean enables flight for every target.
        assertEquals("Enabled flight for 2 players", run("fly @a 4"));
        assertEquals("Enabled flight for Alex", run("fly Alex 2 true"));
        assertEquals("Disabled flight for Alex", run("fly Alex"));
        // The radius argument takes values from 1 up.
        assertTrue(run("fly Steve 0 true").startsWith("Incorrect argument for command"), "a radius below 1 is refused");
        assertTrue(run("fly true").startsWith("No player was found"), "the self forms are not offered to the console");
        assertTrue(run("fly").startsWith("A player is required to run this command here"));
        assertTrue(run("fly Nobody").startsWith("No player was found"));
    }

    @Test
    void onlyOperatorsOrHoldersOfTheNodesMayFly() {
        run("join Steve 0 70 0", "join Alex 5 70 5");
        // Without the node the command is not offered to Alex at all.
        assertTrue(run("as Alex fly").startsWith("[Alex] Unknown or incomplete command"));
        run("perm Alex fly_with_nostalgia.command.fly true");
        assertTrue(run("as Alex fly").startsWith("[Alex] Enabled flight for Alex"));
        // Each extra argument is gated by its own node under fly_with_nostalgia.command.fly.
        assertFalse(run("as Alex fly Steve").contains("flight"), "naming targets needs .target");
        assertFalse(run("as Alex fly 4").contains("flight"), "a radius needs .radius");
        run("perm Alex fly_with_nostalgia.command.fly.target true", "perm Alex fly_with_nostalgia.command.fly.radius true");
        assertTrue(run("as Alex fly Steve").startsWith("[Alex] Enabled flight for Steve"));
        assertTrue(run("as Alex fly 4").startsWith("[Alex] Enabled flight for Alex"));
        run("op Steve");
        // Operators need no nodes.
        assertTrue(run("as Steve fly Alex 3 true").startsWith("[Steve] Enabled flight for Alex"));
    }

    @Test
    void aFlyingPlayerGetsAGlassDiscOverAirAndStillFluid() {
        run("join Steve 0 70 0", "fly Steve 2 true", "block 1 68 0 water", "block -1 68 0 stone");
        run("move Steve 0 69 0", "tick 2");
        // The radius 2 disc at y 68 covers 13 places; the stone stays, and the water becomes
        // glass, so 12 are glass.
        assertEquals(12, glassAt(68), "a disc of radius 2 has 13 places, one of them stone");
        assertEquals("minecraft:stone", block(-1, 68, 0));
        // The place (2, 1) lies outside a radius 2 disc.
        assertEquals("minecraft:air", block(2, 68, 1));
        run("move Steve 2 69 0", "tick 2");
        // With Steve at x 2, the disc reaches x 4.
        assertEquals("minecraft:glass", block(4, 68, 0), "stepping on the platform extends it");
        run("sneak Steve on", "tick 2");
        // Sneaking clears the disc around x 2, so the water at x 1 returns and x 4 is air again,
        // while x -2 lies outside that disc and stays glass.
        assertEquals("minecraft:water", block(1, 68, 0), "sneaking takes the platform within the radius away");
        assertEquals("minecraft:air", block(4, 68, 0));
        assertEquals("minecraft:glass", block(-2, 68, 0));
    }

    @Test
    void platformsDecayOnceAnIntervalHasPassed() throws InterruptedException {
        run("join Steve 0 70 0", "fly Steve 3 true", "move Steve 0 69 0", "tick 2");
        // A radius 3 disc covers 29 places.
        assertEquals(29, glassAt(68));
        run("move Steve 0 75 0");
        // Waits just past one update interval, so the next tick lets old layers decay.
        Thread.sleep(RetroFlights.getUpdateFrequencyMillis() + 50);
        run("tick");
        long left = glassAt(68);
        assertTrue(left > 0 && left < 29, "some blocks decayed at random: " + left);
        // Steve at y 75 gets a full new layer at y 74.
        assertEquals(29, glassAt(74), "the layer under the player stays");
    }

    @Test
    void onlyAPlayerBesideAPlatformIsNotKickedForFloating() {
        run("join Steve 0 70 0", "join Alex 20 70 20", "fly Steve true", "move Steve 0 69 0", "tick 2");
        // Clears the four blocks that meet under Steve's corner, leaving glass next to him.
        run("block -1 68 -1 air", "block -1 68 0 air", "block 0 68 -1 air", "block 0 68 0 air");
        run("move Steve 0.2 69 0.2", "move Alex 20.2 70 20.2");
        // Ninety ticks are enough for the floating check to kick Alex.
        String ticks = run("tick 90");
        assertTrue(ticks.contains("Alex lost connection: Flying is not enabled on this server"));
        assertFalse(ticks.contains("Steve"));
    }

    @Test
    void aLeavingPlayersQueuedUpdateHoldsUpNobody() {
        run("join Steve 0 70 0", "join Alex 20 70 20", "op Steve", "as Steve fly @a true", "move Steve 0 69 0", "tick");
        // Steve leaves while an update is queued for him; Alex's move must still build its
        // platform.
        run("leave Steve", "move Alex 20 69 20", "tick 3");
        assertEquals("minecraft:glass", block(20, 68, 20));
    }

    @Test
    void leavingAndStoppingRestoreThePlatforms() {
        run("join Steve 0 70 0", "join Alex 20 70 20", "fly @a true", "move Steve 0 69 0", "move Alex 20 69 20", "tick 2");
        run("leave Steve");
        // Steve's platform is removed when he leaves, while Alex's remains until the stop.
        assertEquals("minecraft:air", block(0, 68, 0));
        assertEquals("minecraft:glass", block(20, 68, 20));
        run("stop");
        assertEquals("minecraft:air", block(20, 68, 20));
        game = new Game("fabric", output::add);
        run("join Alex 20 70 20");
        // A new game starts with no flight, so a bare fly enables it.
        assertEquals("Enabled flight for Alex", run("fly Alex"), "the stopped server's flights were cleared");
    }
}
