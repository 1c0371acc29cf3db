package eu.syrevia.ananas.onetridentthrowonly;

/**
 * The init method has an empty body, so mod startup registers nothing here.
 */
public class CommonClass {
    /**
     * Common mod initialization. Called from the Fabric mod initializer.
     */
    public static void init() {

    }
}
