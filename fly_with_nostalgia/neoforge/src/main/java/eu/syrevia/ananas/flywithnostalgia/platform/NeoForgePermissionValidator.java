/*
 * Answers a player's permission check by looking up the node registered under the given identifier
 * in the shared PermissionsMapper. NeoForge's PermissionAPI then supplies that node's boolean
 * value for the player.
 */
package eu.syrevia.ananas.flywithnostalgia.platform;

import eu.syrevia.ananas.flywithnostalgia.FlyWithNostalgia;
import eu.syrevia.ananas.flywithnostalgia.platform.services.IPermissionValidator;

import java.util.HashMap;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.server.permission.PermissionAPI;
import net.neoforged.neoforge.server.permission.nodes.PermissionNode;

import org.jetbrains.annotations.NotNull;

public class NeoForgePermissionValidator implements IPermissionValidator {

    HashMap<String, PermissionNode<Boolean>> permissionNodes;
    @Override
    public void initialize() {
        return;
    }

    @Override
    public boolean hasPermission(@NotNull ServerPlayer serverPlayer, String permission) {
        // The identifier must be one of Constants.PRIVILEGED_PERMISSIONS, since only those have
        // nodes in the mapping.
        return PermissionAPI.getPermission(serverPlayer, FlyWithNostalgia.permissionsMapper.getMappings().get(permission));
    }
}
