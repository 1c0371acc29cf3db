// Stand-in for Minecraft's DataComponentPatch: components to set.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DataComponentPatch {
    private final Map<DataComponentType<?>, Object> set = new LinkedHashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    public DataComponentMap applyTo(DataComponentMap components) {
        Map<DataComponentType<?>, Object> patched = new LinkedHashMap<>(components.components);
        patched.putAll(set);
        return new DataComponentMap(patched);
    }

    /**
     * Only set exists here; Minecraft's builder can also remove a component.
     */
    public static class Builder {
        private final DataComponentPatch patch = new DataComponentPatch();

        public <T> Builder set(DataComponentType<T> type, T value) {
            patch.set.put(type, value);
            return this;
        }

        public DataComponentPatch build() {
            return patch;
        }
    }
}
