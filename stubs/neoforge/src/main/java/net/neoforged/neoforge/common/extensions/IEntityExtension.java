// Stand-in for NeoForge's IEntityExtension: what NeoForge adds to every entity, here its parts.
package net.neoforged.neoforge.common.extensions;

import net.neoforged.neoforge.entity.PartEntity;

public interface IEntityExtension {
    default boolean isMultipartEntity() {
        return false;
    }

    default PartEntity<?>[] getParts() {
        return null;
    }
}
