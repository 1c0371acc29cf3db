/*
 * Extends Level.getEntities(Entity, AABB, Predicate) at its return so the parts of multi-part
 * entities show up in the results. The shadowed entity getter is scanned over the same box. For
 * each MultiPartEntity it finds, every part is kept if it passes three checks: it is not the
 * excluded entity, its own box intersects the search box, and the predicate accepts it. The
 * original results stay first and the parts follow.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.mixin;

import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.EntityPart;
import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.MultiPartEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@SuppressWarnings("unchecked")
@Mixin(value = Level.class)
public abstract class MixinLevel {

    /**
     * Level's own entity getter, reached through the shadow so the scan uses the same lookup the
     * level does.
     */
    @Shadow
    protected abstract LevelEntityGetter<Entity> getEntities();

    @Inject(
            method = "getEntities(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/phys/AABB;Ljava/util/function/Predicate;)Ljava/util/List;",
            at = @At("RETURN"),
            cancellable = true)
    public void injectExtraEntities(Entity targetEntity, AABB boundingBox, Predicate<? super Entity> predicate, CallbackInfoReturnable<List<Entity>> cir) {
        // Leaves a null result unchanged instead of building a list around it.
        if (cir.getReturnValue() == null) {
            return;
        }
        // Add the parts of multi-part entities that lie within the searched box
        List<Entity> entityList = new ArrayList<>();
        // Parts are reached only through parent entities that this getter returns for the box, so
        // parts are checked one parent at a time.
        this.getEntities().get(boundingBox, entity -> {
            if (entity instanceof MultiPartEntity<?> multiPartEntity) {
                for (EntityPart<? extends MultiPartEntity<?>, ?> collidablePart : multiPartEntity.getAllParts()) {
                    // The excluded entity is compared with the part object, but what the predicate
                    // tests and what gets added is the part's getEntity().
                    if (collidablePart != targetEntity && collidablePart.getBoundingBox().intersects(boundingBox) && predicate.test(collidablePart.getEntity())) {
                        entityList.add(collidablePart.getEntity());
                    }
                }
            }
        });
        // Inserting at index 0 keeps the original results ahead of the collected parts.
        entityList.addAll(0, cir.getReturnValue());
        // Replacing the return value requires the injection to be cancellable, as declared above.
        cir.setReturnValue(entityList);
    }
}
