/*
 * Gives the server level a table of entity parts keyed by integer id, and makes id lookups fall
 * back to it. Parts enter and leave the table only through addEntityPart and removeEntityPart.
 * getEntityOrPart reads the table after the level's own lookup has run.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.mixin;

import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.EntityPart;
import eu.syrevia.ananas.quirkyvehiclesframework.level.LevelWithEntityParts;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3218.class)
public class MixinLevelWithEntityParts implements LevelWithEntityParts {
    @Unique
    final Int2ObjectMap<EntityPart<?, ?>> entityParts = new Int2ObjectOpenHashMap<>();

    @Inject(method = "getEntityOrPart(I)Lnet/minecraft/world/entity/Entity;", at = @At(value = "RETURN"), cancellable = true)
    public void getEntityOrPart(int id, CallbackInfoReturnable<class_1297> cir) {
        // The level's own result wins: the table is read only when the level found nothing, so an
        // id shared with a real entity still returns that entity.
        if (cir.getReturnValue() == null) {
            EntityPart<?, ?> part = this.entityParts.get(id);
            if (part != null) {
                cir.setReturnValue(part.getEntity());
            }
        }
    }

    @Override
    public void addEntityPart(int id, EntityPart<?, ?> part) {
        // A second put under the same id replaces the earlier part.
        entityParts.put(id, part);
    }

    @Override
    public void removeEntityPart(int id) {
        entityParts.remove(id);
    }

}
