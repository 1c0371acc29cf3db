package eu.syrevia.ananas.quirkyvehiclesframework.platform;

import eu.syrevia.ananas.quirkyvehiclesframework.Constants;
import eu.syrevia.ananas.quirkyvehiclesframework.platform.services.IEntityPartsProvider;
import eu.syrevia.ananas.quirkyvehiclesframework.platform.services.IVehicleSteeringProvider;

import java.util.ServiceLoader;

/**
 * The loader-specific implementations of the common services, each found through a
 * META-INF/services file of the loader's build.
 */
public class Services {
    public static final IEntityPartsProvider ENTITY_PARTS_PROVIDER = load(IEntityPartsProvider.class);
    /**
     * Null on NeoForge, which has none: its long boat sends its own payload.
     */
    public static final IVehicleSteeringProvider VEHICLE_STEERING_PROVIDER = ServiceLoader.load(IVehicleSteeringProvider.class).findFirst().orElse(null);

    public static <T> T load(Class<T> clazz) {
        final T loadedService = ServiceLoader.load(clazz)
                .findFirst()
                .orElseThrow(() -> new NullPointerException("Failed to load service for " + clazz.getName()));
        Constants.LOG.debug("Loaded {} for service {}", loadedService, clazz);
        return loadedService;
    }
}
