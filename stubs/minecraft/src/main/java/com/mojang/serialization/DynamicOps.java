// Stand-in for DataFixerUpper's DynamicOps.
package com.mojang.serialization;

import java.util.Optional;
import java.util.stream.IntStream;

public interface DynamicOps<T> {
    T createString(String value);

    Optional<String> getStringValue(T input);

    T createIntList(IntStream input);

    Optional<IntStream> getIntStream(T input);

    T emptyMap();

    /**
     * mergeToMap returns the map directly and get returns Optional here; DataFixerUpper's return
     * DataResult.
     */
    T mergeToMap(T map, T key, T value);

    Optional<T> get(T input, String key);
}
