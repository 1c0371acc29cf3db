/*
 * Adds the parts of a multi-part entity to an entity search result. Each part's getEntity() is
 * passed through the type test, and matches that also satisfy the predicate are appended to the
 * output list. Other entities add nothing.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.entity;

import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.EntityPart;
import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.MultiPartEntity;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_5575;
import net.minecraft.class_7927;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class LevelSubEntities {

    public static <T extends class_1297> void getExtraPartEntities(Predicate<? super T> predicate, List<? super T> outputList, int maxResults, class_5575<class_1297, T> entityTypeTest, class_1297 entity, CallbackInfoReturnable<class_7927.class_7928> cir) {
        if (entity instanceof MultiPartEntity<?> multiPartEntity) {
            for (EntityPart<? extends MultiPartEntity<?>, ?> collidableEntityPart : multiPartEntity.getAllParts()) {
                T type = entityTypeTest.method_31796(collidableEntityPart.getEntity());
                if (type != null && predicate.test(type)) {
                    outputList.add(type);
                    // The limit also counts entries already in the list. When it is reached, the
                    // callback's return value is set to field_41284 and the remaining parts are
                    // skipped.
                    if (outputList.size() >= maxResults) {
                        cir.setReturnValue(class_7927.class_7928.field_41284);
                        return;
                    }
                }
            }
        }
    }

}
