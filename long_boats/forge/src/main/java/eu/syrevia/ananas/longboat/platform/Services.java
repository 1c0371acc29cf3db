package eu.syrevia.ananas.longboat.platform;

import eu.syrevia.ananas.longboat.platform.services.ILongBoatDropItemProvider;

/**
 * The loader's implementations of the long boats' services, each named in a META-INF/services
 * file of the loader's build.
 */
public class Services {
    public static final ILongBoatDropItemProvider DROP_ITEM_PROVIDER = eu.syrevia.ananas.quirkyvehiclesframework.platform.Services.load(ILongBoatDropItemProvider.class);
}
