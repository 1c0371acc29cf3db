/*
 * Accessors added to thrown tridents for an original owner UUID that MixinDrowned sets and
 * MixinAbstractArrow reads.
 */
package eu.syrevia.ananas.onetridentthrowonly.entity;

import java.util.UUID;

import org.spongepowered.asm.mixin.Unique;

public interface ThrownTridentExtras {
    @Unique
    UUID oneTridentThrowOnly$getOriginalOwnerUUID();

    @Unique
    void oneTridentThrowOnly$setOriginalOwnerUUID(UUID originalOwnerUUID);
}
