/*
 * Helper for a mixin on an entity search. When the visited entity is a MultiPartEntity, each of
 * its parts that passes typeTest and acceptor is appended to output. The search is cut short once
 * output reaches maxNumberOfItems.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.entity;

import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.MultiPartEntity;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.util.AbortableIterationConsumer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.EntityTypeTest;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class LevelSubEntities{
    public static <T extends Entity> void getExtraPartEntities(Predicate<? super T> acceptor, List<? super T> output, int maxNumberOfItems, EntityTypeTest<Entity, T> typeTest, Entity entity, CallbackInfoReturnable<AbortableIterationConsumer.Continuation> cir){
        if (entity instanceof MultiPartEntity<?> multiPartEntity) {
            for (var collidableEntityPart : multiPartEntity.getAllParts()) {

                // tryCast yields null for parts that are not of type T, and those parts are
                // skipped.
                T type = typeTest.tryCast(collidableEntityPart.getEntity());
                if (type != null && acceptor.test(type)) {
                    output.add(type);
                    // Entries already in output also count: with a limit of 3 and two results
                    // already found, the first accepted part sets ABORT.
                    if (output.size() >= maxNumberOfItems) {
                        cir.setReturnValue(AbortableIterationConsumer.Continuation.ABORT);
                        return;
                    }
                }
            }
        }
    }
}
