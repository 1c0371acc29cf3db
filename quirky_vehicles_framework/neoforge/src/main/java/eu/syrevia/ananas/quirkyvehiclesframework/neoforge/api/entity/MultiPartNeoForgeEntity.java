/*
 * Marks implementing entities as multipart for NeoForge and converts the framework's part list
 * into the PartEntity array NeoForge asks for. Implementers supply getAllParts from
 * MultiPartEntity, and this interface handles the NeoForge side.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.neoforge.api.entity;

import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.EntityPart;
import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.MultiPartEntity;

import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.common.extensions.IEntityExtension;
import net.neoforged.neoforge.entity.PartEntity;

import org.jetbrains.annotations.NotNull;

public interface MultiPartNeoForgeEntity extends IEntityExtension, MultiPartEntity<PartEntity<? extends Entity>> {
    @Override
    default boolean isMultipartEntity() {
        // Returning true tells NeoForge to call getParts for this entity.
        return true;
    }

    // Only parts backed by a NeoForge PartEntity are exposed
    @Override
    default PartEntity<?> @NotNull [] getParts() {
        return getAllParts().stream().map(EntityPart::getEntity).filter(e -> e instanceof PartEntity).toArray(PartEntity[]::new);
    }
}
