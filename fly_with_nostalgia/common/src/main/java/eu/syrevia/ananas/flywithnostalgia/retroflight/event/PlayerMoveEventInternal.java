package eu.syrevia.ananas.flywithnostalgia.retroflight.event;

import eu.syrevia.ananas.flywithnostalgia.RetroFlights;
import eu.syrevia.ananas.flywithnostalgia.retroflight.player.PlatformBuildingService;

import java.util.UUID;

import net.minecraft.class_1937;

/**
 * Internal Handling class for the PlayerMoveEvent.
 *
 * This class is responsible for updating flying state based on player movement.
 */
public class PlayerMoveEventInternal {

    /**
     * Event triggered when a player moves.
     *
     * Spawns a safety platform for flying players if necessary.
     * If the player is not in the given level or is a spectator, the event is ignored.
     *
     * @param playerUUID The UUID of the player that moved.
     * @param serverLevel The Level instance of the server.
     */
    public void onPlayerMove(UUID playerUUID, class_1937 serverLevel) {
        var player = serverLevel.method_18470(playerUUID);

        // Ignore players not in this level and spectators
        if (player == null || player.method_7325()) {
            return;
        }

        // Only players registered as flying get a platform; movement of anyone else does nothing.
        // The level lookup runs first, so a flying player who is in a different level is skipped
        // here.
        RetroFlights.getPlayerFlying(playerUUID).ifPresent(flyingPlayer ->
                PlatformBuildingService.spawnPlatform(flyingPlayer, serverLevel)
        );
    }

}
