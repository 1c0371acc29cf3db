/*
 * Writes a single loaded-up log line through Constants.LOG when init runs.
 */
package eu.syrevia.ananas.quirkyvehiclesframework;

public class CommonClass {
    public static void init() {
        Constants.LOG.info("Quirky Vehicles Framework is loaded up");
    }
}
