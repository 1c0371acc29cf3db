package eu.syrevia.ananas.flywithnostalgia.retroflight.event;

import eu.syrevia.ananas.flywithnostalgia.RetroFlights;

public class SessionEndEventInternal {

    /**
     * Event triggered when the server session ends.
     *
     * Resets the flight state.
     */
    public void onSessionEnd() {
        // Clears all flight state through reset() rather than disabling players one by one.
        RetroFlights.reset();
    }

}
