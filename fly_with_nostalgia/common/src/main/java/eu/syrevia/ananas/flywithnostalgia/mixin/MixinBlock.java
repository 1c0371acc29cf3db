/*
 * Injects at the end of stepOn on class_2248, so that a class_1657 entity stepping on a block gets
 * an update queued in RetroFlights when the checks below pass.
 */
package eu.syrevia.ananas.flywithnostalgia.mixin;

import eu.syrevia.ananas.flywithnostalgia.RetroFlights;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2248.class)
public class MixinBlock {

    //TODO: Simplify using callback event
    @Inject(method="stepOn", at = @At("TAIL"))
    public void stepOn(class_1937 pLevel, class_2338 pPos, class_2680 pState, class_1297 pEntity, CallbackInfo ci) {
        if (pEntity instanceof class_1657 player) {
            // Queues only when method_7340 is false, the level's method_8608 is false and
            // method_60478().method_1027() exceeds 0.01. Repeat steps are harmless because
            // scheduleUpdate ignores a UUID that is already waiting.
            if (!player.method_7340() && !player.method_37908().method_8608() && player.method_60478().method_1027() > 0.01F) {
                RetroFlights.scheduleUpdate(player.method_5667());
            }
        }
    }

}
