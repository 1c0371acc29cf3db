/*
 * Shared identifiers: the mod id, the display name that also names the logger, and the key under
 * which item custom data stores a trident's original owner.
 */
package eu.syrevia.ananas.onetridentthrowonly;

import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "one_trident_throw_only";
    public static final String MOD_NAME = "One trident throw only";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
    public static final class_2960 RESOURCE_ORIGINAL_TRIDENT_OWNER = class_2960.method_60655(MOD_ID, "last_trident_owner");
}
