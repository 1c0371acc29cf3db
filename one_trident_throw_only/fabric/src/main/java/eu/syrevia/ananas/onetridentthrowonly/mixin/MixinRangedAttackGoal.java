/*
 * Ties the ranged attack goal to the drowned's held trident. The goal cannot continue once a
 * drowned's main hand no longer holds an item of type field_8547, and when the goal stops the
 * drowned's main hand is emptied, matching MixinDrowned's clearing after each throw.
 */
package eu.syrevia.ananas.onetridentthrowonly.mixin;

import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1381;
import net.minecraft.class_1551;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1381.class)
public class MixinRangedAttackGoal {
    /**
     * The goal's mob, shadowed so both injections can test whether it is a drowned.
     */
    @Final
    @Shadow
    private class_1308 field_6583;

    @Inject(at = @At("HEAD"), method = "canContinueToUse", cancellable = true)
    public void canContinueToUse(CallbackInfoReturnable<Boolean> cir) {
        if (this.field_6583 instanceof class_1551 drowned && !drowned.method_6118(class_1304.field_6173).method_31574(class_1802.field_8547)) {
            // Cancels the original check with false; other mobs, and drowned still holding the
            // item, run the normal logic.
            cir.setReturnValue(false);
        }
    }

    @Inject(at = @At("RETURN"), method = "stop")
    public void stop(CallbackInfo ci) {
        if (this.field_6583 instanceof class_1551 drowned) {
            drowned.method_5673(class_1304.field_6173, class_1799.field_8037);
        }
    }
}
