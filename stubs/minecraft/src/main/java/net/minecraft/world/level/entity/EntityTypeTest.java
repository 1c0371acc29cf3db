// Stand-in for Minecraft's EntityTypeTest: whether an entity is of a type, as that type.
package net.minecraft.world.level.entity;

public interface EntityTypeTest<B, T extends B> {
    static <B, T extends B> EntityTypeTest<B, T> forClass(Class<T> type) {
        return value -> type.isInstance(value) ? type.cast(value) : null;
    }

    /** The value as the type, or null when it is not of the type. */
    T tryCast(B value);
}
