package eu.syrevia.ananas.flywithnostalgia.retroflight.event;

import eu.syrevia.ananas.flywithnostalgia.RetroFlights;

import java.util.UUID;

public class PlayerLeaveEventInternal {

    /**
     * Event triggered when a player leaves the server.
     *
     * Disables flying mode for the player and drops their queued updates.
     *
     * @param playerUUID The UUID of the player that left the server.
     */
    public void onPlayerLeave(UUID playerUUID) {
        // Called unconditionally, so players who were not flying reach disablePlayerFlying too.
        RetroFlights.disablePlayerFlying(playerUUID);
        RetroFlights.dropScheduledUpdates(playerUUID);
    }

}
