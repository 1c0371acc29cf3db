// Stand-in for Minecraft's DataComponentMap.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DataComponentMap {
    public static final DataComponentMap EMPTY = new DataComponentMap(Map.of());
    final Map<DataComponentType<?>, Object> components;

    DataComponentMap(Map<DataComponentType<?>, Object> components) {
        this.components = components;
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) components.get(type);
    }

    public boolean isEmpty() {
        return components.isEmpty();
    }

    @Override
    public String toString() {
        return components.toString();
    }

    public static class Builder {
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

        public <T> Builder set(DataComponentType<T> type, T value) {
            // A null value is stored here, so isEmpty turns false; Minecraft's builder removes the
            // type instead.
            components.put(type, value);
            return this;
        }

        public DataComponentMap build() {
            return new DataComponentMap(new LinkedHashMap<>(components));
        }
    }
}
