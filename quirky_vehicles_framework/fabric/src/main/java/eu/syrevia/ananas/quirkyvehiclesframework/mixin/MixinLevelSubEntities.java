/*
 * Hooks the return of the per-entity callback that Level runs while collecting entities through a
 * type test. It hands every argument and the return callback to
 * LevelSubEntities.getExtraPartEntities, so that helper can add part entities to the output list.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.mixin;

import eu.syrevia.ananas.quirkyvehiclesframework.entity.LevelSubEntities;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_5575;
import net.minecraft.class_7927;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1937.class)
public class MixinLevelSubEntities {
    /**
     * The handler is static to match the static target. Being cancellable lets the helper replace
     * the returned continuation through cir.
     */
    @Inject(method = "method_47576(Ljava/util/function/Predicate;Ljava/util/List;ILnet/minecraft/world/level/entity/EntityTypeTest;Lnet/minecraft/world/entity/Entity;)Lnet/minecraft/util/AbortableIterationConsumer$Continuation;",
            at = @At(value = "RETURN"), cancellable = true)
    private static <T extends class_1297> void getExtraEntities(Predicate<? super T> predicate, List<? super T> outputList, int maxResults, class_5575<class_1297, T> entityTypeTest, class_1297 entity, CallbackInfoReturnable<class_7927.class_7928> cir){
        LevelSubEntities.getExtraPartEntities(predicate, outputList, maxResults, entityTypeTest, entity, cir);
    }
}
