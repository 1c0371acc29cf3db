/*
 * Plays a scripted Fabric game through console lines to check how drowned handle tridents. A
 * drowned throws its own trident once, and no player may pick it up. A drowned with an empty hand
 * fetches a grounded trident that has uses left and tags it with Steve as owner. A tagged trident
 * thrown by a drowned goes back to Steve once it hits a block. Further tests check the loaded mod
 * list and OriginalTridentOwner's round trip through a compound tag. The helpers read single
 * entity lines by prefix and walk a player onto the thrown trident.
 */
package eu.syrevia.ananas.onetridentthrowonly;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.syrevia.ananas.onetridentthrowonly.component.OriginalTridentOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.game.Game;

/** One trident throw only, with Sneaky Sodium beside it, on the stand-in Fabric game, driven by console lines. */
class OneTridentThrowOnlyFabricTest {
    /**
     * The prefix of the custom data on a tagged trident ends just before the UUID's int array, so
     * matches do not depend on its values.
     */
    private static final String TAG = "{minecraft:custom_data={\"one_trident_throw_only:last_trident_owner\":{name:\"Steve\",uuid:[I;";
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

    /** The first line of the entity listing that starts so, or "" when there is none. */
    private String entity(String start) {
        return run("entities").lines().filter(line -> line.startsWith(start)).findFirst().orElse("");
    }

    /** Moves the player onto the thrown trident and lets it touch it. */
    private void walkToTrident(String player) {
        // Captures the first and third coordinates, x and z, of the first ThrownTrident entry. The
        // move then uses 64 for y.
        Matcher at = Pattern.compile("\\((\\S+), \\S+, (\\S+)\\)").matcher(entity("ThrownTrident["));
        assertTrue(at.find());
        run("move " + player + " " + at.group(1) + " 64 " + at.group(2), "tick");
    }

    @Test
    void aDrownedThrowsItsTridentOnceAndNoPlayerMayTakeIt() {
        // Steve stands six blocks from an armed drowned, and ten ticks pass before its held item
        // and goals are read.
        run("join Steve 6 64 0", "summon drowned 0 64 0 trident", "tick 10");
        assertTrue(entity("Drowned[").endsWith("holding [1 minecraft:trident] running [NearestAttackableTargetGoal, DrownedTridentAttackGoal]"));
        // After 35 more ticks its hand is empty and only the targeting goal runs.
        run("tick 35");
        assertTrue(entity("Drowned[").endsWith("holding [] running [NearestAttackableTargetGoal]"));
        assertTrue(entity("ThrownTrident[").contains("owned by Drowned, flying, pickup DISALLOWED, 1 minecraft:trident damage 1/250"));
        run("tick 100");
        walkToTrident("Steve");
        assertTrue(entity("ServerPlayer").endsWith("holding []"), "a trident a drowned owns is not for players");
        assertEquals(1, run("entities").lines().filter(line -> line.startsWith("ThrownTrident[")).count(), "thrown once only");
    }

    @Test
    void aDrownedWithAFreeHandFetchesAGroundedTridentWithUsesLeftAndTagsIt() {
        run("join Steve 10 64 0", "summon drowned 0 64 0", "summon drowned 0 64 6 nautilus_shell");
        // The throw costs one durability, so this trident reaches 249/250, one use from breaking,
        // as the last check shows.
        run("use Steve trident[damage=248] 3 64 0", "tick 40");
        assertTrue(entity("Drowned[").endsWith("holding [] running [NearestAttackableTargetGoal]"), "one use left is not worth fetching");
        // A fresh trident lands at damage 1, and within 30 ticks the empty-handed drowned holds it
        // with Steve's tag.
        run("use Steve trident 3 64 3", "tick 30");
        String entities = run("entities");
        assertTrue(entities.contains("holding [1 minecraft:trident damage 1/250 " + TAG), entities);
        assertTrue(entities.contains("holding [1 minecraft:nautilus_shell] running [NearestAttackableTargetGoal]"), "a full hand takes nothing");
        assertTrue(entity("ThrownTrident[").contains("damage 249/250"), "only the worn trident is left");
    }

    @Test
    void aTaggedTridentThrownByADrownedGoesBackToItsThrowerOnceItHitsABlock() {
        run("join Steve 10 64 0", "join Alex 10 64 5", "summon drowned 0 64 0", "use Steve trident 3 64 0");
        String flying = "";
        // Polls one tick at a time, for up to 120 ticks, and stops as soon as the trident line
        // names a Drowned owner.
        for (int i = 0; i < 120 && !flying.contains("by Drowned"); i++) {
            run("tick");
            flying = entity("ThrownTrident[");
        }
        // Damage 2 comes from Steve's throw plus the drowned's throw.
        assertTrue(flying.contains("owned by Drowned, flying, pickup ALLOWED, 1 minecraft:trident damage 2/250 " + TAG), flying);
        run("tick 20");
        // Once it is in the ground, the owner is Steve again, as named in the tag.
        assertTrue(entity("ThrownTrident[").contains("owned by Steve, in ground, pickup ALLOWED"));
        walkToTrident("Alex");
        assertTrue(entity("ServerPlayer['Alex'").endsWith("holding []"), "only its owner may take it");
        walkToTrident("Steve");
        assertTrue(entity("ServerPlayer['Steve'").contains("holding [1 minecraft:trident damage 2/250 " + TAG));
        // An empty string from entity means no ThrownTrident line is left.
        assertEquals("", entity("ThrownTrident["));
    }

    @Test
    void sneakySodiumLoadsBesideIt() {
        assertEquals("Loaded mods: [one_trident_throw_only, sneaky_sodium]", run("mods"));
    }

    @Test
    void theOwnerTagRoundTripsAndAMissingKeyReadsAsNull() {
        UUID id = UUID.randomUUID();
        // Writing an owner to its tag and reading it back must give an equal owner.
        assertEquals(new OriginalTridentOwner("Steve", id), new OriginalTridentOwner(new OriginalTridentOwner("Steve", id).getCompoundTag()));
        CompoundTag nameOnly = new CompoundTag();
        nameOnly.putString("name", "Alex");
        // A tag holding only a name reads back with a null UUID.
        assertEquals(new OriginalTridentOwner("Alex", null), new OriginalTridentOwner(nameOnly));
        nameOnly.putString("uuid", id.toString());
        assertEquals(new OriginalTridentOwner("Alex", null), new OriginalTridentOwner(nameOnly), "a UUID not stored as four ints is not read");
    }
}
