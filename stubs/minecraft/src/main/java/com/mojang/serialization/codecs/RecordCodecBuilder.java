// Stand-in for DataFixerUpper's RecordCodecBuilder: records of two fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    public RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).codec;
    }

    public static final class Instance<O> {
        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
            return new P2<>(t1, t2);
        }
    }

    public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
        /**
         * The instance argument is ignored here; DataFixerUpper's builds the result through it.
         */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<T1, T2, O> function) {
            return new RecordCodecBuilder<>(Function.identity(), new MapCodec<>() {
                @Override
                public <T> T encode(O input, DynamicOps<T> ops, T map) {
                    return t2.codec.encode(t2.getter.apply(input), ops, t1.codec.encode(t1.getter.apply(input), ops, map));
                }

                @Override
                public <T> Optional<O> decode(DynamicOps<T> ops, T map) {
                    // A missing or unreadable first field gives empty without reading the second;
                    // DataFixerUpper's reports a DataResult error instead.
                    return t1.codec.decode(ops, map).flatMap(a -> t2.codec.decode(ops, map).map(b -> function.apply(a, b)));
                }
            });
        }
    }
}
