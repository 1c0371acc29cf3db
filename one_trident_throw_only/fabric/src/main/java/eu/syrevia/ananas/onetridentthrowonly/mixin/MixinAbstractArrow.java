/*
 * When an arrow hits a block and it is a thrown trident carrying an original owner UUID, the
 * player with that UUID is looked up in the trident's level and made the trident's owner again.
 * Tridents without a stored UUID keep their current owner.
 */
package eu.syrevia.ananas.onetridentthrowonly.mixin;

import eu.syrevia.ananas.onetridentthrowonly.entity.ThrownTridentExtras;

import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1685;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1665.class)
public class MixinAbstractArrow {
    @Inject(method = "onHitBlock", at = @At("RETURN"))
    void onHitBlock(class_3965 blockHitResult, CallbackInfo ci) {
        if (((Object) this instanceof class_1685 thrownTrident)) {
            UUID originalOwnerUUID = ((ThrownTridentExtras) thrownTrident).oneTridentThrowOnly$getOriginalOwnerUUID();
            if (originalOwnerUUID == null) return;

            // The lookup can find no player, in which case null is passed on as the owner.
            final class_1657 player = thrownTrident.method_73183().method_18470(originalOwnerUUID);

            thrownTrident.method_7432(player);
        }
    }
}
