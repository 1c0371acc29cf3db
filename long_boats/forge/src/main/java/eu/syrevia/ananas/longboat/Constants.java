/*
 * Holds the mod id and display name, plus a logger named after that display name.
 */
package eu.syrevia.ananas.longboat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "long_boats";
    public static final String MOD_NAME = "Long boats";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
