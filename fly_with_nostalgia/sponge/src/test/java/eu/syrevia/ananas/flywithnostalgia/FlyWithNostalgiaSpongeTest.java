/*
 * Runs the mod on a Sponge server through console lines, checking the fly command's node checks,
 * argument forms and per-player language. A move builds the platform on the next world tick,
 * sneaking removes it, and leaving, reload and stop all restore the blocks.
 */
package eu.syrevia.ananas.flywithnostalgia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.game.Game;

/** Fly with nostalgia on the stand-in Sponge server, driven by console lines. */
class FlyWithNostalgiaSpongeTest {
    private final List<String> output = new ArrayList<>();
    private Game game;

    @BeforeEach
    void start() {
        game = new Game("sponge", output::add);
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

    private String block(int x, int y, int z) {
        return run("block " + x + " " + y + " " + z).replaceAll(".*: ", "");
    }

    @Test
    void everyFormOfFlyNeedsTheNodeAndSpeaksThePlayersLanguage() {
        run("join Steve 0 70 0", "join Alex 5 70 5");
        // Without the node Alex is not offered the command at all.
        assertTrue(run("as Alex fly").startsWith("[Alex] Unknown or incomplete command"));
        run("perm Alex fly_with_nostalgia.command.fly true");
        assertEquals("[Alex] Enabled flight for Alex", run("as Alex fly"));
        // retrofly acts as the same toggle.
        assertEquals("[Alex] Disabled flight for Alex", run("as Alex retrofly"));
        assertEquals("[Alex] Enabled flight for Alex", run("as Alex fly true"));
        // Without the target node, a player name is read as the boolean and fails.
        assertTrue(run("as Alex fly Steve").startsWith("[Alex] Invalid bool"), "naming a player needs the target node");
        assertTrue(run("as Alex fly 4").startsWith("[Alex] Invalid bool"), "a radius needs the radius node");
        run("perm Alex fly_with_nostalgia.command.fly.target true", "perm Alex fly_with_nostalgia.command.fly.radius true");
        // With both nodes, a bare radius toggles Alex's own flight, here from on to off.
        assertEquals("[Alex] Disabled flight for Alex", run("as Alex fly 4"), "a radius alone toggles the player's own flight");
        assertEquals("[Alex] Enabled flight for Alex", run("as Alex fly 2 true"));
        assertEquals("[Alex] Enabled flight for Steve", run("as Alex fly Steve"));
        // A target with a radius still toggles, so Steve goes from on to off.
        assertEquals("[Alex] Disabled flight for Steve", run("as Alex fly Steve 3"));
        assertEquals("[Alex] Enabled flight for Steve", run("as Alex fly Steve 3 true"));
        run("locale Alex fr_FR");
        // Replies follow the sender's locale, not the target's.
        assertEquals("[Alex] Vol désactivé pour Steve", run("as Alex fly Steve false"));
        run("locale Alex pl_PL");
        assertEquals("[Alex] Wyłączono latanie dla Alex", run("as Alex fly false"));
        // A selector matching two players is refused, since only one target is taken.
        assertTrue(run("as Alex fly @a").startsWith("[Alex] Only one player is allowed"));
        assertTrue(run("as Alex fly Steve 3 maybe").startsWith("[Alex] Invalid bool"));
        // The console is not a player, so the command is not offered there.
        assertTrue(run("fly Steve").startsWith("Unknown or incomplete command"), "the console is no player");
    }

    @Test
    void aMoveBuildsThePlatformAtTheNextWorldTickAndSneakingDropsIt() {
        // Only the move asks for an update, so the tick lays glass at y 69 under Steve at y 70,
        // reaching x 2 with radius 2.
        run("join Steve 1 70 0", "op Steve", "as Steve fly 2 true", "move Steve 0 70 0", "tick");
        assertEquals("minecraft:glass", block(0, 69, 0));
        assertEquals("minecraft:glass", block(2, 69, 0));
        // Sneaking clears the whole disc, centre and edge.
        run("sneak Steve on", "tick 2");
        assertEquals("minecraft:air", block(0, 69, 0));
        assertEquals("minecraft:air", block(2, 69, 0));
    }

    @Test
    void leavingReloadingAndStoppingRestoreThePlatforms() {
        run("join Steve 0 70 0", "join Alex 20 70 20", "op Steve", "as Steve fly Alex true", "as Steve fly true");
        run("move Steve 0 69 0", "move Alex 20 69 20", "tick");
        run("leave Alex");
        // Alex's platform goes when he leaves, while Steve's remains.
        assertEquals("minecraft:air", block(20, 68, 20));
        assertEquals("minecraft:glass", block(0, 68, 0));
        run("reload");
        // A reload clears Steve's platform and his flight too.
        assertEquals("minecraft:air", block(0, 68, 0));
        assertEquals("[Steve] Enabled flight for Steve", run("as Steve fly"), "the reload cleared the flights");
        run("move Steve 0 75 0", "tick", "stop");
        // The stop clears the y 74 layer built after the reload.
        assertEquals("minecraft:air", block(0, 74, 0));
        game = new Game("sponge", output::add);
        run("join Steve 0 70 0", "op Steve");
        assertEquals("[Steve] Enabled flight for Steve", run("as Steve fly"), "the stopped server's flights were cleared");
    }
}
