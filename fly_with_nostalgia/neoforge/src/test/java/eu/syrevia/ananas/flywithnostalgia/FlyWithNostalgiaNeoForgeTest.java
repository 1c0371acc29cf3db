/*
 * Runs the mod on a NeoForge game through console lines, checking permissions through NeoForge's
 * PermissionAPI and the platform updates driven by EventHandler's events. A flyer's move or jump
 * must build glass under it on the next level tick, and leaving or stopping must take the glass
 * away and drop pending updates.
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

/** Fly with nostalgia on the stand-in NeoForge game: EventHandler's events and NeoForge's PermissionAPI. */
class FlyWithNostalgiaNeoForgeTest {
    private final List<String> output = new ArrayList<>();
    private Game game;

    @BeforeEach
    void start() {
        game = new Game("neoforge", output::add);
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
    void permissionApiAnswersTheGatheredNodeFromPermLines() {
        run("join Alex 0 70 0");
        // Until a perm line grants the node, its default refuses the command.
        assertTrue(run("as Alex fly").startsWith("[Alex] Unknown or incomplete command"), "the node's default denies");
        run("perm Alex fly_with_nostalgia.command.fly true");
        assertTrue(run("as Alex fly").startsWith("[Alex] Enabled flight for Alex"));
    }

    @Test
    void movingOrJumpingUpdatesTheFlyerOnTheNextLevelTick() {
        run("join Steve 0 70 0", "tick 2", "fly Steve true", "tick 2");
        // Flight alone lays no glass at y 69 while Steve stands still.
        assertEquals("minecraft:air", block(0, 69, 0), "standing still asks for no update");
        // A jump asks for an update, and the next tick lays glass under him.
        run("jump Steve", "tick");
        assertEquals("minecraft:glass", block(0, 69, 0));
        run("move Steve 10 70 0", "tick 2");
        assertEquals("minecraft:glass", block(10, 69, 0));
    }

    @Test
    void leavingAndStoppingRestoreThePlatformsAndDropPendingUpdates() {
        run("join Steve 0 70 0", "join Alex 20 70 20", "fly @a true", "tick 2", "leave Steve");
        assertEquals("minecraft:air", block(0, 69, 0));
        assertEquals("minecraft:glass", block(20, 69, 20));
        // Alex's jump queues an update that the stop leaves unprocessed.
        run("jump Alex", "stop");
        assertEquals("minecraft:air", block(20, 69, 20));
        game = new Game("neoforge", output::add);
        run("join Steve 0 70 0", "fly Steve true", "tick 2");
        // On the new game Steve's platform still appears, so the update left from the old server
        // does not block the queue.
        assertEquals("minecraft:glass", block(0, 69, 0), "Alex's update, left from the stopped server, holds up no one");
    }
}
