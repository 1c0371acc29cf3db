package eu.syrevia.ananas.quirkyvehiclesframework.mixin;

import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.EntityPart;
import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.MultiPartEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_5577;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1937.class)
public abstract class MixinLevel {
    @Shadow
    protected abstract class_5577<class_1297> method_31592();

    /**
     * Injects the parts of multi-part entities into the result of getEntities(Entity, AABB, Predicate).
     */
    @Inject(method = "getEntities(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/phys/AABB;Ljava/util/function/Predicate;)Ljava/util/List;", at = @At("RETURN"), cancellable = true)
    public void injectExtraEntities(class_1297 targetEntity, class_238 boundingBox, Predicate<? super class_1297> predicate, CallbackInfoReturnable<List<class_1297>> cir) {
        if (cir.getReturnValue() == null) {
            return;
        }

        List<class_1297> entityList = new ArrayList<>();

        this.method_31592().method_31807(boundingBox, entity -> {
            // for every entity in the selection box..

            // if the entity has sub-parts..
            if (entity instanceof MultiPartEntity<?> multiPartEntity) {

                for (EntityPart<? extends MultiPartEntity<?>, ?> collidablePart : multiPartEntity.getAllParts()) {

                    // check part collisions with the bounding box
                    if (collidablePart != targetEntity && collidablePart.getAABB().method_994(boundingBox) && predicate.test(collidablePart.getEntity())) {
                        entityList.add(collidablePart.getEntity());
                    }

                }
            }
        });

        // add the original result to the start of the list
        entityList.addAll(0, cir.getReturnValue());

        // override method return value
        cir.setReturnValue(entityList);
    }

}
