/*
 * Keeps the server-wide flight state in static fields: a list of FlyingPlayer entries, each owning
 * its platforms, and a queue of player UUIDs waiting for an update. Mixins and event handlers add
 * to the queue with scheduleUpdate, and a consumer reads it through peekNextUpdate, pollNextUpdate
 * or popNextUpdate. Lookups by UUID, level or chunk scan the list linearly. Disabling flight
 * removes a player's platforms through PlatformBuildingService before it drops the entry.
 */
package eu.syrevia.ananas.flywithnostalgia;

import eu.syrevia.ananas.flywithnostalgia.retroflight.player.FlyingPlayer;
import eu.syrevia.ananas.flywithnostalgia.retroflight.player.PlatformBuildingService;
import eu.syrevia.ananas.flywithnostalgia.retroflight.player.structure.Platform;
import eu.syrevia.ananas.flywithnostalgia.retroflight.player.structure.PlatformBlock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.stream.Stream;

import net.minecraft.class_1923;
import net.minecraft.class_1937;

public class RetroFlights {

    /**
     * A plain LinkedList shared by all static methods. It holds one entry per UUID as long as
     * entries are added only through enablePlayerFlying.
     */
    private static final List<FlyingPlayer> flyingPlayers = new LinkedList<>();
    /**
     * A concurrent queue of player UUIDs. scheduleUpdate skips a UUID that is already queued.
     */
    private static final Queue<UUID> playerUpdateQueue = new ConcurrentLinkedQueue<>();
    /**
     * Starts at 400 ms. setUpdateFrequencyMillis stores any value without a range check.
     */
    private static int updateFrequencyMillis = 400;

    /**
     * Clears both collections without calling removePlatform, so platform blocks already placed
     * are left in place. disableAllPlayerFlying removes them first.
     */
    public static void reset() {
        flyingPlayers.clear();
        playerUpdateQueue.clear();
    }

    public static boolean isPlayerFlying(UUID playerUUID) {
        return flyingPlayers.stream().anyMatch(flyingPlayer -> Objects.equals(flyingPlayer.getPlayerUUID(), playerUUID));
    }

    public static boolean isAnyPlayerFlying() {
        return !flyingPlayers.isEmpty();
    }

    /**
     * Works as an upsert. An existing entry only gets its radius changed, so enabling with radius
     * 3 and then 5 leaves one entry with radius 5.
     */
    public static void enablePlayerFlying(UUID playerUUID, int radius) {
        getPlayerFlying(playerUUID).ifPresentOrElse(flyingPlayer -> {
            flyingPlayer.setPlatformRadius(radius);
        }, () -> {
            flyingPlayers.add(new FlyingPlayer(playerUUID, radius));
        });

    }

    /**
     * Does nothing for a UUID that is not flying. Platforms are removed while the entry still
     * exists, because they are reached through it.
     */
    public static void disablePlayerFlying(UUID playerUUID) {
        getPlayerFlying(playerUUID).ifPresent(flyingPlayer -> {
            removeAllPlatformsForPlayer(flyingPlayer);
            flyingPlayers.remove(flyingPlayer);
        });
    }

    public static void disableAllPlayerFlying() {
        // Iterate over a copy, since entries are removed from the list inside the loop
        new ArrayList<>(getAllFlyingPlayers()).forEach(flyingPlayer -> {
            removeAllPlatformsForPlayer(flyingPlayer);
            flyingPlayers.remove(flyingPlayer);
        });
    }

    public static void removeAllPlatformsForPlayer(FlyingPlayer flyingPlayer) {
        flyingPlayer.getPlatforms().forEach(PlatformBuildingService::removePlatform);
    }

    public static Optional<FlyingPlayer> getPlayerFlying(UUID playerUUID) {
        return flyingPlayers.stream().filter(flyingPlayer -> Objects.equals(flyingPlayer.getPlayerUUID(), playerUUID)).findFirst();
    }

    public static Stream<Platform> getAllPlatforms() {
        return flyingPlayers.stream().map(FlyingPlayer::getPlatforms).flatMap(Collection::stream);
    }

    /**
     * Returns the live list, not a copy. Removing entries while iterating the result fails, which
     * is why disableAllPlayerFlying iterates a copy.
     */
    public static List<FlyingPlayer> getAllFlyingPlayers() {
        return flyingPlayers;
    }

    /**
     * Keeps platforms whose level equals level, then keeps only their blocks whose chunkPosition
     * equals chunkPos. The stream is empty when nobody is flying.
     */
    public static Stream<PlatformBlock> getPlatformBlocksForLevelAndChunkPos(class_1937 level, class_1923 chunkPos) {
        return getAllPlatforms().filter(platform -> platform.getLevel().equals(level))
                .map(Platform::getBlocks).flatMap(Collection::stream)
                .filter(platformBlock -> platformBlock.chunkPosition().equals(chunkPos));
    }

    public static void scheduleUpdate(UUID playerUUID) {
        if (!playerUpdateQueue.contains(playerUUID)) {
            playerUpdateQueue.add(playerUUID);
        }
    }

    public static void dropScheduledUpdates(UUID playerUUID) {
        playerUpdateQueue.remove(playerUUID);
    }

    /**
     * peek leaves the head in place and returns null when the queue is empty. popNextUpdate
     * discards the head afterwards, while pollNextUpdate reads and removes it in one step.
     */
    public static UUID peekNextUpdate() {
        return playerUpdateQueue.peek();
    }

    public static UUID pollNextUpdate() {
        return playerUpdateQueue.poll();
    }

    public static void popNextUpdate() {
        playerUpdateQueue.poll();
    }

    public static boolean hasPendingPlayerUpdates() {
        return !playerUpdateQueue.isEmpty();
    }

    public static int getUpdateFrequencyMillis() {
        return updateFrequencyMillis;
    }

    public static void setUpdateFrequencyMillis(int updateFrequencyMillis) {
        RetroFlights.updateFrequencyMillis = updateFrequencyMillis;
    }

}
