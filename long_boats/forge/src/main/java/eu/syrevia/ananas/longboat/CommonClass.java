package eu.syrevia.ananas.longboat;

public class CommonClass {
    /**
     * Loader-free setup, run first by each loader's LongBoats; it only logs.
     */
    public static void init() {
        Constants.LOG.info("Long boats is loaded up");
    }
}
