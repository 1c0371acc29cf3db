// Stand-in for Minecraft's EntityTypeTest.
package net.minecraft.world.level.entity;

public interface EntityTypeTest<B, T extends B> {
    static <B, T extends B> EntityTypeTest<B, T> forClass(Class<T> type) {
        return value -> type.isInstance(value) ? type.cast(value) : null;
    }

    /**
     * No getBaseClass here, unlike Minecraft's.
     */
    T tryCast(B value);
}
