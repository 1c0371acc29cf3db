// Stand-in for Forge's IForgeEntity: what Forge adds to entities, here whether one has parts.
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
