package eu.syrevia.ananas.flywithnostalgia.retroflight.event;

import eu.syrevia.ananas.flywithnostalgia.RetroFlights;
import eu.syrevia.ananas.flywithnostalgia.retroflight.player.PlatformBuildingService;

import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * Logic that is invoked when a player crouches. It removes the safety platform at the player's current position.
 *
 * This class is responsible for handling player crouching event and removing the safety platform at the player's current position.
 */
public class PlayerSneakingEventInternal {

    /**
     * Event triggered when a player crouches.
     *
     * Removes the safety platform at the player's current position for flying players.
     * If the player is a spectator, the event is ignored.
     *
     * @param player The player that crouched.
     * @param serverLevel The Level instance of the server.
     */
    public void onPlayerSneaking(class_1657 player, class_1937 serverLevel) {
        // Ignore spectators
        if (player.method_7325()) {
            return;
        }

        // No level lookup is done here, so the caller must pass the level the player is actually
        // in. Players who are not registered as flying are ignored.
        RetroFlights.getPlayerFlying(player.method_5667())
                .ifPresent(flyingPlayer -> PlatformBuildingService.removePlatformInProximity(flyingPlayer, serverLevel));
    }

}
