/*
 * Answers permission checks for native server players by looking up the Sponge player with the
 * same UUID and testing the permission under the mod's namespace.
 */
package eu.syrevia.ananas.flywithnostalgia.platform;

import eu.syrevia.ananas.flywithnostalgia.Constants;
import eu.syrevia.ananas.flywithnostalgia.platform.services.IPermissionValidator;

import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.api.Sponge;

public class SpongePermissionValidator implements IPermissionValidator {
    @Override
    public void initialize() {

    }

    @Override
    public boolean hasPermission(@NotNull ServerPlayer serverPlayer, String permission) {
        Optional<org.spongepowered.api.entity.living.player.server.ServerPlayer> player = Sponge.server().player(serverPlayer.getUUID());
        String modDomainPermission = Constants.namespaced(permission);
        // A player Sponge cannot find by that UUID is treated as lacking every permission.
        return player.map(value -> value.hasPermission(modDomainPermission)).orElse(false);
    }
}
