/*
 * Adds a field for the original owner's UUID to each thrown trident and implements
 * ThrownTridentExtras over it. The field stays null until MixinDrowned sets it, and while it is
 * null MixinAbstractArrow makes no owner change.
 */
package eu.syrevia.ananas.onetridentthrowonly.mixin;

import eu.syrevia.ananas.onetridentthrowonly.entity.ThrownTridentExtras;

import java.util.UUID;

import net.minecraft.class_1685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_1685.class)
public class MixinThrownTrident implements ThrownTridentExtras{
    @Unique
    private UUID oneTridentThrowOnly$originalOwnerUUID;

    @Override
    @Unique
    public UUID oneTridentThrowOnly$getOriginalOwnerUUID() {
        return oneTridentThrowOnly$originalOwnerUUID;
    }

    @Override
    @Unique
    public void oneTridentThrowOnly$setOriginalOwnerUUID(UUID originalOwnerUUID) {
        this.oneTridentThrowOnly$originalOwnerUUID = originalOwnerUUID;
    }
}
