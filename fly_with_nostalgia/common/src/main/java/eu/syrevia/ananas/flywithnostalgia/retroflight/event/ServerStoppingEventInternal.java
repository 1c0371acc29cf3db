package eu.syrevia.ananas.flywithnostalgia.retroflight.event;

import eu.syrevia.ananas.flywithnostalgia.RetroFlights;

public class ServerStoppingEventInternal {

    /**
     * Event triggered when the server is about to stop.
     *
     * Disables flying mode for all players.
     */
    public void onServerStopping() {
        // Disables flight for every tracked player in one call before shutdown.
        RetroFlights.disableAllPlayerFlying();
    }

}
