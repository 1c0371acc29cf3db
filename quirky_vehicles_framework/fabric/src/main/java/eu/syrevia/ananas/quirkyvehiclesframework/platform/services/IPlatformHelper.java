package eu.syrevia.ananas.quirkyvehiclesframework.platform.services;

public interface IPlatformHelper {

    // Get the name of the current platform
    String getPlatformName();

    // Check if a mod with the given id is loaded.
    boolean isModLoaded(String modId);

    // Check if the game is currently in a development environment.
    boolean isDevelopmentEnvironment();

    // Get the name of the environment type as a string.
    default String getEnvironmentName() {
        // Returns only "development" or "production", following isDevelopmentEnvironment().
        return isDevelopmentEnvironment() ? "development" : "production";
    }
}
