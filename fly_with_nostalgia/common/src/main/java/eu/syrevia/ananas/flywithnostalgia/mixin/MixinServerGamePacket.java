/*
 * Overrides the result of noBlocksAround on class_3244 when an entity is close to a block of any
 * flying platform, using the block lookup in RetroFlights. Otherwise the original method runs
 * unchanged.
 */
package eu.syrevia.ananas.flywithnostalgia.mixin;

import com.mojang.authlib.GameProfile;

import eu.syrevia.ananas.flywithnostalgia.RetroFlights;

import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_3244;
import net.minecraft.class_4538;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3244.class)
public abstract class MixinServerGamePacket {

    @Shadow protected abstract GameProfile method_52403();

    @Shadow protected abstract boolean method_20630(class_4538 pReader, class_238 pEntityBoundingBox, double pX, double pY, double pZ);

    /* Entities standing close to a block of a flying platform are reported as having
     * blocks around them, so they are not treated as floating in the air.
     */
    @Inject(at = @At("HEAD"), method = "noBlocksAround", cancellable = true)
    public void noBlocksAround(class_1297 pEntity, CallbackInfoReturnable<Boolean> cir) {
        // Skips the stream scan while nobody is flying, since this check runs at the head of every
        // noBlocksAround call.
        if (RetroFlights.isAnyPlayerFlying()) {
            // Tests only blocks in the entity's level whose chunk position equals the entity's
            // method_31476 value. Each is compared by method_19770 against a threshold of 1.00.
            var isOnFlyingBridge = RetroFlights.getPlatformBlocksForLevelAndChunkPos(pEntity.method_37908(), pEntity.method_31476())
                    .anyMatch(platformBlock -> platformBlock.blockPosition().method_19770(pEntity.method_19538()) < 1.00D);
            if (isOnFlyingBridge) {
                // Setting the return value cancels the original method. When no block matches,
                // nothing is set and the original runs normally.
                cir.setReturnValue(false);
            }
        }
    }

}
