package eu.syrevia.ananas.flywithnostalgia.sponge.mixin;

import eu.syrevia.ananas.flywithnostalgia.EventListener;

import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Sponge has no world tick event: each server level's tick starts with the plugin's world tick. */
@Mixin(ServerLevel.class)
public class MixinServerLevel {

    @Inject(method = "tick", at = @At("HEAD"))
    public void tick(CallbackInfo ci) {
        EventListener.onWorldTick((ServerLevel) (Object) this);
    }
}
