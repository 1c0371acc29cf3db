// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Keeps keys in insertion order, where Minecraft's CompoundTag uses a hash map; ints and byte
 * arrays are held here as private tag types rather than IntTag and ByteArrayTag.
 */
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag put(String key, Tag value) {
        return tags.put(key, value);
    }

    public void putString(String key, String value) {
        put(key, StringTag.valueOf(value));
    }

    public void putInt(String key, int value) {
        put(key, new IntValue(value));
    }

    public void putByteArray(String key, byte[] value) {
        put(key, new Bytes(value));
    }

    public int getInt(String key) {
        return get(key) instanceof IntValue(int value) ? value : 0;
    }

    public byte[] getByteArray(String key) {
        return get(key) instanceof Bytes(byte[] value) ? value : new byte[0];
    }

    public Tag get(String key) {
        return tags.get(key);
    }

    public Optional<String> getString(String key) {
        return get(key) instanceof StringTag(String value) ? Optional.of(value) : Optional.empty();
    }

    public Optional<CompoundTag> getCompound(String key) {
        return get(key) instanceof CompoundTag tag ? Optional.of(tag) : Optional.empty();
    }

    public <T> Optional<T> read(String key, Codec<T> codec) {
        Tag tag = get(key);
        return tag == null ? Optional.empty() : codec.parse(NbtOps.INSTANCE, tag);
    }

    public <T> Optional<T> read(MapCodec<T> codec) {
        return codec.decode(NbtOps.INSTANCE, this);
    }

    public <T> void store(String key, Codec<T> codec, T value) {
        put(key, codec.encodeStart(NbtOps.INSTANCE, value));
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.put(key, value.copy()));
        return copy;
    }

    @Override
    public String toString() {
        return tags.entrySet().stream().map(e -> (e.getKey().matches("[\\w.+-]+") ? e.getKey() : StringTag.valueOf(e.getKey())) + ":" + e.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }

    private record IntValue(int value) implements Tag {
        @Override
        public Tag copy() {
            return this;
        }

        @Override
        public String toString() {
            return Integer.toString(value);
        }
    }

    private record Bytes(byte[] value) implements Tag {
        @Override
        public Tag copy() {
            return new Bytes(value.clone());
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder("[B;");
            for (int i = 0; i < value.length; i++) {
                text.append(i > 0 ? "," : "").append(value[i]).append('B');
            }
            return text.append(']').toString();
        }
    }
}
