/*
 * Redirects the getControllingPassenger call inside Entity.getControlledVehicle. When a player
 * rides a MultiSteerableVehicle that accepts them through canPassengerControlVehicle, the player
 * is reported as the controller, so that player counts as controlling the vehicle. Every other
 * entity or vehicle falls through to the normal lookup.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.mixin;

import eu.syrevia.ananas.quirkyvehiclesframework.api.vehicle.MultiSteerableVehicle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Entity.class)
public class MixinEntity {

    @Redirect( // Allow passengers to take control of the entity they are riding (For Vehicles)
            method = "getControlledVehicle",
            at = @At(value = "INVOKE", target = "net/minecraft/world/entity/Entity.getControllingPassenger ()Lnet/minecraft/world/entity/LivingEntity;"))
    public LivingEntity getControllingPassenger(Entity instance) {
        // The cast to Object is needed because the mixin class itself is not a Player; at runtime
        // this is the Entity whose getControlledVehicle is running.
        if ((Object) this instanceof Player player && instance instanceof MultiSteerableVehicle multiSteerableVehicle) {
            if (multiSteerableVehicle.canPassengerControlVehicle(player)) {
                return player;
            }
        }
        // Any other case returns exactly what the redirected call would have returned.
        return instance.getControllingPassenger();
    }
}
