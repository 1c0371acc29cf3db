/*
 * Holds the mod's id and display name, a logger named after the display name, the supported
 * localizations and the permission node names for the fly command. namespaced prefixes a node with
 * the mod id and a dot.
 */
package eu.syrevia.ananas.flywithnostalgia;

import eu.syrevia.ananas.flywithnostalgia.i18n.Localization;

import java.util.Locale;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "fly_with_nostalgia";
    public static final String MOD_NAME = "Fly with nostalgia";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);

    /**
     * Each entry pairs a Java Locale with the game's lowercase locale code. Set.of has no fixed
     * iteration order, so don't rely on the order listed here.
     */
    public static final Set<Localization> AVAILABLE_LOCALIZATIONS = Set.of(
            new Localization(Locale.ENGLISH, "en_us"),
            new Localization(Locale.FRANCE, "fr_fr"),
            new Localization(Locale.of("pl", "PL"), "pl_pl"),
            new Localization(Locale.of("cs", "CZ"), "cs_cz")
    );

    private static final String FLY_COMMAND_PREFIX = "command.fly";
    public static final String PERMISSION_USE_FLY_COMMAND = FLY_COMMAND_PREFIX;
    public static final String PERMISSION_USE_FLY_COMMAND_ON_TARGET = FLY_COMMAND_PREFIX + ".target";
    public static final String PERMISSION_USE_FLY_COMMAND_CUSTOM_RADIUS = FLY_COMMAND_PREFIX + ".radius";
    /**
     * Contains every fly permission node. Example:
     * namespaced(PERMISSION_USE_FLY_COMMAND_ON_TARGET) gives
     * "fly_with_nostalgia.command.fly.target".
     */
    public static final Set<String> PRIVILEGED_PERMISSIONS = Set.of(PERMISSION_USE_FLY_COMMAND,
            PERMISSION_USE_FLY_COMMAND_ON_TARGET,
            PERMISSION_USE_FLY_COMMAND_CUSTOM_RADIUS);

    public static String namespaced(String permission) {
        return MOD_ID + "." + permission;
    }

}
