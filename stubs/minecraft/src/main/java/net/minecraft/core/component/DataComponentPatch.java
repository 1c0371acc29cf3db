// Stand-in for Minecraft's DataComponentPatch: components to set on an item.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DataComponentPatch {
    private final DataComponentMap set;

    private DataComponentPatch(DataComponentMap set) {
        this.set = set;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The components with this patch's set over them. */
    public DataComponentMap applyTo(DataComponentMap components) {
        Map<DataComponentType<?>, Object> patched = new LinkedHashMap<>(components.components);
        patched.putAll(set.components);
        return new DataComponentMap(patched);
    }

    public static class Builder {
        private final DataComponentMap.Builder set = DataComponentMap.builder();

        public <T> Builder set(DataComponentType<T> type, T value) {
            set.set(type, value);
            return this;
        }

        public DataComponentPatch build() {
            return new DataComponentPatch(set.build());
        }
    }
}
