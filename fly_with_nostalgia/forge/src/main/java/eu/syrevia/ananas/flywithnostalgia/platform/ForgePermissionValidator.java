/*
 * Answers permission checks on Forge by translating a permission name through the mod's shared
 * permissions mapper and asking Forge's PermissionAPI for the player's result; initialize does no
 * setup.
 */
package eu.syrevia.ananas.flywithnostalgia.platform;

import eu.syrevia.ananas.flywithnostalgia.FlyWithNostalgia;
import eu.syrevia.ananas.flywithnostalgia.platform.services.IPermissionValidator;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.permission.PermissionAPI;

import org.jetbrains.annotations.NotNull;

public class ForgePermissionValidator implements IPermissionValidator {
    @Override
    public void initialize() {

    }

    @Override
    public boolean hasPermission(@NotNull ServerPlayer serverPlayer, String permission) {
        // The name is translated first, so Forge evaluates the mapped value rather than the raw
        // permission string passed in.
        return PermissionAPI.getPermission(serverPlayer, FlyWithNostalgia.permissionsMapper.getMappings().get(permission));
    }
}
