package eu.syrevia.ananas.flywithnostalgia.platform;

import eu.syrevia.ananas.flywithnostalgia.Constants;
import eu.syrevia.ananas.flywithnostalgia.platform.services.IPermissionValidator;

import java.util.ServiceLoader;

/**
 * The loader-specific implementations of the common services, each found through a
 * META-INF/services file of the loader's build.
 */
public class Services {
    public static final IPermissionValidator PERMISSION_VALIDATOR = load(IPermissionValidator.class);

    public static <T> T load(Class<T> clazz) {
        final T loadedService = ServiceLoader.load(clazz)
                .findFirst()
                .orElseThrow(() -> new NullPointerException("Failed to load service for " + clazz.getName()));
        Constants.LOG.debug("Loaded {} for service {}", loadedService, clazz);
        return loadedService;
    }
}
