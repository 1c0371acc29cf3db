// Stand-in for Minecraft's CompoundTag: named values, written out as the game's SNBT text.
package net.minecraft.nbt;

import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

public class CompoundTag {
    private final Map<String, Object> tags = new TreeMap<>();

    public void putInt(String key, int value) {
        tags.put(key, value);
    }

    public void putByteArray(String key, byte[] value) {
        tags.put(key, value);
    }

    /** The int under the key, or 0. */
    public int getInt(String key) {
        return tags.get(key) instanceof Integer value ? value : 0;
    }

    /** The bytes under the key, or none. */
    public byte[] getByteArray(String key) {
        return tags.get(key) instanceof byte[] value ? value : new byte[0];
    }

    @Override
    public String toString() {
        StringJoiner text = new StringJoiner(",", "{", "}");
        tags.forEach((key, value) -> {
            if (value instanceof byte[] bytes) {
                StringJoiner array = new StringJoiner(",", "[B;", "]");
                for (byte b : bytes) {
                    array.add(b + "B");
                }
                text.add(key + ":" + array);
            } else {
                text.add(key + ":" + value);
            }
        });
        return text.toString();
    }
}
