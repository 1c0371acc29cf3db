// Stand-in for Minecraft's NbtOps.
package net.minecraft.nbt;

import com.mojang.serialization.DynamicOps;

import java.util.Arrays;
import java.util.Optional;
import java.util.stream.IntStream;

public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    @Override
    public Tag createString(String value) {
        return StringTag.valueOf(value);
    }

    @Override
    public Optional<String> getStringValue(Tag input) {
        return input instanceof StringTag(String value) ? Optional.of(value) : Optional.empty();
    }

    @Override
    public Tag createIntList(IntStream input) {
        return new IntArrayTag(input.toArray());
    }

    @Override
    public Optional<IntStream> getIntStream(Tag input) {
        return input instanceof IntArrayTag array ? Optional.of(Arrays.stream(array.getAsIntArray())) : Optional.empty();
    }

    @Override
    public Tag emptyMap() {
        return new CompoundTag();
    }

    /** Keys here are always strings. */
    @Override
    public Tag mergeToMap(Tag map, Tag key, Tag value) {
        // Here a map that is not a CompoundTag, or a key that is not a StringTag, throws
        // ClassCastException; Minecraft's NbtOps returns an error result.
        CompoundTag merged = ((CompoundTag) map).copy();
        merged.put(((StringTag) key).value(), value);
        return merged;
    }

    @Override
    public Optional<Tag> get(Tag input, String key) {
        return Optional.ofNullable(input instanceof CompoundTag compound ? compound.get(key) : null);
    }
}
