// Stand-in for Minecraft's ExtraCodecs.
package net.minecraft.util;

import com.mojang.serialization.Codec;

import java.util.Optional;

public final class ExtraCodecs {
    public static final Codec<String> PLAYER_NAME = Codec.STRING.comapFlatMap(
            name -> Optional.of(name).filter(n -> n.length() <= 16 && n.chars().allMatch(c -> c > ' ' && c < 127)), name -> name);
}
