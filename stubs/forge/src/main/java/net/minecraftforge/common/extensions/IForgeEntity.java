// Stand-in for Forge's IForgeEntity: whether an entity has parts.
package net.minecraftforge.common.extensions;

import net.minecraftforge.entity.PartEntity;

public interface IForgeEntity {
    default boolean isMultipartEntity() {
        return false;
    }

    default PartEntity<?>[] getParts() {
        return null;
    }
}
