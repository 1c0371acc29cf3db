// Stand-in for Minecraft's LevelEntityGetter.
package net.minecraft.world.level.entity;

import java.util.function.Consumer;

import net.minecraft.util.AbortableIterationConsumer;
import net.minecraft.world.phys.AABB;

public interface LevelEntityGetter<T> {
    /**
     * Box queries only, without id or UUID lookup.
     */
    void get(AABB box, Consumer<T> output);

    <U extends T> void get(EntityTypeTest<T, U> test, AABB box, AbortableIterationConsumer<U> output);
}
