package eu.syrevia.ananas.longboat.platform.services;

/**
 * Platform queries that each loader implements, so shared code can ask them without depending on
 * one loader.
 */
public interface IPlatformHelper {

    /**
     * Gets the name of the current platform
     *
     * @return The name of the current platform.
     */
    String getPlatformName();

    /**
     * Checks if a mod with the given id is loaded.
     *
     * @param modId The mod to check if it is loaded.
     * @return True if the mod is loaded, false otherwise.
     */
    boolean isModLoaded(String modId);

    /**
     * Check if the game is currently in a development environment.
     *
     * @return True if in a development environment, false otherwise.
     */
    boolean isDevelopmentEnvironment();

    /**
     * Gets the name of the environment type as a string.
     *
     * @return The name of the environment type.
     */
    default String getEnvironmentName() {

        // Only these two strings are ever returned, chosen by isDevelopmentEnvironment().
        return isDevelopmentEnvironment() ? "development" : "production";
    }
}
