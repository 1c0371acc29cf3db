package eu.syrevia.ananas.flywithnostalgia.platform;

import eu.syrevia.ananas.flywithnostalgia.Constants;
import eu.syrevia.ananas.flywithnostalgia.platform.services.IPermissionValidator;

import me.lucko.fabric.api.permissions.v0.Permissions;

import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

/**
 * Permission checks reach lucko's API only after initialize() has set the flag. Until then, or
 * when the API is absent, every check here returns false.
 */
public class FabricPermissionValidator implements IPermissionValidator {
    @SuppressWarnings("FieldCanBeLocal")
    boolean permissionsApiAvailable = false;

    @Override
    public void initialize() {
        // Check for lucko's permission API
        try {
            Constants.LOG.debug("Attempting to initialize external permission validator API…");
            // Test for existence of a known type
            var permissionsClass = Class.forName("me.lucko.fabric.api.permissions.v0.Permissions");
            // The flag is set only when the loaded type is an interface. Any other kind of type
            // leaves the API disabled.
            if (permissionsClass.isInterface()) {
                // We found the class, so the API should be available
                permissionsApiAvailable = true;
                Constants.LOG.info("Initialized me.lucko.fabric.api.permission API for checking privileges");
            }
        } catch (ClassNotFoundException e) {
            // It is not available, so we use the fallback logic instead
            Constants.LOG.info("No external lucko-style permissions API available. Only vanilla permission system will be used");
        }
    }

    @Override
    public boolean hasPermission(@NotNull class_3222 serverPlayer, String permission) {
        if (permissionsApiAvailable) {
            // Forward to lucko's permission API if available, within the mod's own namespace
            String modDomainPermission = "fly_with_nostalgia." + permission;
            // Permission names are namespaced here, so "command.fly" is checked as
            // "fly_with_nostalgia.command.fly".
            return Permissions.check(serverPlayer, modDomainPermission);
        } else return false;
    }
}
