package eu.syrevia.ananas.flywithnostalgia.platform.services;

import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

/**
 * A interface to allow platform-based external permission APIs to check if a player has sufficient permissions
 */
public interface IPermissionValidator {
    /**
     * Initialize the permission validator system
     */
    void initialize();

    /**
     * Check if the given player has a certain permission
     * @param player to check the permission for
     * @param permission to check for
     * @return true if the player has the permission, false otherwise
     */
    boolean hasPermission(@NotNull class_3222 player, String permission);
}
