// Stand-in for DataFixerUpper's Codec, with Optional in place of DataResult.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.stream.IntStream;

public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
        @Override
        public <T> T encodeStart(DynamicOps<T> ops, String input) {
            // encodeStart returns the encoded value itself here, while DataFixerUpper's returns a
            // DataResult that can carry an error.
            return ops.createString(input);
        }

        @Override
        public <T> Optional<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }
    };
    Codec<IntStream> INT_STREAM = new Codec<>() {
        @Override
        public <T> T encodeStart(DynamicOps<T> ops, IntStream input) {
            return ops.createIntList(input);
        }

        @Override
        public <T> Optional<IntStream> parse(DynamicOps<T> ops, T input) {
            return ops.getIntStream(input);
        }
    };

    <T> T encodeStart(DynamicOps<T> ops, A input);

    <T> Optional<A> parse(DynamicOps<T> ops, T input);

    default <S> Codec<S> comapFlatMap(Function<? super A, Optional<S>> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> T encodeStart(DynamicOps<T> ops, S input) {
                return self.encodeStart(ops, from.apply(input));
            }

            @Override
            public <T> Optional<S> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).flatMap(to);
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> T encode(A input, DynamicOps<T> ops, T map) {
                return ops.mergeToMap(map, ops.createString(name), self.encodeStart(ops, input));
            }

            @Override
            public <T> Optional<A> decode(DynamicOps<T> ops, T map) {
                return ops.get(map, name).flatMap(value -> self.parse(ops, value));
            }
        };
    }
}
