/*
 * Lets a MultiPartEntity take part in Forge's multipart hooks by reporting itself as multipart and
 * exposing its parts as a PartEntity array.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.forge.entity;

import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.EntityPart;
import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.MultiPartEntity;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.extensions.IForgeEntity;
import net.minecraftforge.entity.PartEntity;

import org.jetbrains.annotations.NotNull;

public interface MultiPartForgeEntity extends IForgeEntity, MultiPartEntity<PartEntity<? extends Entity>> {
    default boolean isMultipartEntity() {
        return true;
    }

    /**
     * Parts whose entity is not a PartEntity, such as GenericEntityPart, are left out, and a new
     * array is built on every call.
     */
    default PartEntity<?> @NotNull [] getParts() {
        return getAllParts().stream().map(EntityPart::getEntity)
                .filter(entity -> entity instanceof PartEntity<?>)
                .toArray(PartEntity[]::new);
    }
}
