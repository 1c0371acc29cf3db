package eu.syrevia.ananas.flywithnostalgia.retroflight.event;

import eu.syrevia.ananas.flywithnostalgia.RetroFlights;
import eu.syrevia.ananas.flywithnostalgia.retroflight.player.PlatformBuildingService;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.HashMap;

import net.minecraft.class_1937;

/**
 * Handles all world ticks for the server
 *
 *
 * **Note:** Do not modify this class without a reason and understanding of what you are doing.
 */
public class WorldTickEventInternal {
    /**
     * One timestamp per dimension path, so each level's despawn interval runs independently.
     */
    HashMap<String, LocalDateTime> lastUpdates = new HashMap<>();

    PlayerMoveEventInternal playerMoveEventInternal;
    PlayerSneakingEventInternal playerSneakingEventInternal;

    public WorldTickEventInternal(){
        playerMoveEventInternal = new PlayerMoveEventInternal();
        playerSneakingEventInternal = new PlayerSneakingEventInternal();
    }

    /**
     * Triggered when the server level ticks.
     *
     * Every interval given by {@link RetroFlights#getUpdateFrequencyMillis}, safety platforms of flying players
     * in this level are despawned. Afterwards, pending player updates are processed.
     *
     * @param level of a dimension that is loaded
     */
    public void onWorldTick(class_1937 level) {
        // Ignore client-side ticks
        if (level.method_8608()){
            return;
        }

        // Despawn safety platforms for inactive players
        var now = LocalDateTime.now();
        String dimensionPath = level.method_27983().method_29177().method_12832();
        var lastUpdate = lastUpdates.get(dimensionPath);
        // A level's first tick only records the time, so the first despawn happens one full
        // interval later.
        if (lastUpdate == null) {
            lastUpdates.put(dimensionPath, now);
            lastUpdate = now;
        }
        // Based on wall-clock time, not tick count. With a frequency of 1000 ms, a tick at 950 ms
        // is skipped, and a tick at 1000 ms despawns platforms and restarts the timer.
        if (Duration.between(lastUpdate, now).toMillis() >= RetroFlights.getUpdateFrequencyMillis()) {
            var flyingPlayers = RetroFlights.getAllFlyingPlayers();

            for (var player: flyingPlayers) {
                var levelPlatform = player.getPlatformForLevel(level);
                if (levelPlatform != null) {
                    PlatformBuildingService.despawnPlatform(player, levelPlatform, level);
                }
            }

            lastUpdates.put(dimensionPath, now);
        }

        // Handle all pending player updates for the current processed world
        while (RetroFlights.hasPendingPlayerUpdates()) {
            // Get the latest player update
            var playerUUID = RetroFlights.peekNextUpdate();
            var player = level.method_18470(playerUUID);
            // The queue is handled in order, so an update for a player outside this level stops
            // processing here. Later updates then wait for a tick of the level that holds that
            // player.
            if (player == null) {
                // Player is not in this level yet
                break;
            }
            // The update is removed only after its player is found, so updates for other levels
            // are not lost.
            RetroFlights.popNextUpdate();

            // Forward the update to the respective internal event handler
            if (player.method_18276()) {
                playerSneakingEventInternal.onPlayerSneaking(player, level);
            } else {
                playerMoveEventInternal.onPlayerMove(player.method_5667(), level);
            }
        }
    }

}
