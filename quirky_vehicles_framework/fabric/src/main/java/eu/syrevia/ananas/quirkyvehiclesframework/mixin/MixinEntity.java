/*
 * Redirects the controlling-passenger lookup inside getControlledVehicle, so that a player riding
 * a MultiSteerableVehicle that accepts them as a controller is treated as controlling it. Every
 * other case keeps the vehicle's own answer from method_5642.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.mixin;

import eu.syrevia.ananas.quirkyvehiclesframework.api.vehicle.MultiSteerableVehicle;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1297.class)
public class MixinEntity {

    @Redirect(method = "getControlledVehicle", at = @At(value = "INVOKE", target = "net/minecraft/world/entity/Entity.getControllingPassenger ()Lnet/minecraft/world/entity/LivingEntity;"))
    public class_1309 getControllingPassenger(class_1297 instance) {
        // Only players are checked, and the vehicle must also opt in through
        // canPassengerControlVehicle before that player is returned.
        if (((Object) this) instanceof class_1657 player) {
            if (instance instanceof MultiSteerableVehicle multiSteerableVehicle) {
                if (multiSteerableVehicle.canPassengerControlVehicle(player)) {
                    return player;
                }
            }
        }
        return instance.method_5642();
    }
}
