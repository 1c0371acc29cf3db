/*
 * Immutable pair of a Java Locale and the game's locale code, such as Locale.ENGLISH with "en_us",
 * listed in Constants.AVAILABLE_LOCALIZATIONS.
 */
package eu.syrevia.ananas.flywithnostalgia.i18n;

import java.util.Locale;

public class Localization {
    private final Locale locale;
    private final String minecraftLocale;

    public Localization(Locale locale, String minecraftLocale) {
        this.locale = locale;
        this.minecraftLocale = minecraftLocale;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getMinecraftLocale() {
        return minecraftLocale;
    }

}
