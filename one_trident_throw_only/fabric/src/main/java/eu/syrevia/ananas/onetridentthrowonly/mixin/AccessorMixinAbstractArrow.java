/*
 * Gives this mod's code the arrow base class's in-ground check and pickup-mode setter, used by the
 * trident search goal and by MixinDrowned.
 */
package eu.syrevia.ananas.onetridentthrowonly.mixin;

import net.minecraft.class_1665;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1665.class)
public interface AccessorMixinAbstractArrow {
    @Invoker
    boolean callIsInGround();

    @Accessor
    void setPickup(class_1665.class_1666 pickup);
}
