/*
 * Injects at the end of tick on class_1657 and queues an update for that entity in RetroFlights
 * when the condition below holds.
 */
package eu.syrevia.ananas.flywithnostalgia.mixin;

import eu.syrevia.ananas.flywithnostalgia.RetroFlights;

import net.minecraft.class_1657;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class MixinPlayer {


    @Shadow
    public abstract class_2561 method_5477();

    @Inject(method="tick", at = @At("TAIL"))
    public void tick(CallbackInfo ci) {
        if (((Object) this) instanceof class_1657 player) {
            // Requires method_7340 and the level's method_8608 to be false. It also needs either
            // method_24828 false with field_6017 above zero, or method_18276 true; && binds
            // tighter than ||.
            if (!player.method_7340() && !player.method_37908().method_8608() && (!player.method_24828() && player.field_6017 > 0.0F || player.method_18276())) {
                RetroFlights.scheduleUpdate(player.method_5667());
            }
        }
    }

}
