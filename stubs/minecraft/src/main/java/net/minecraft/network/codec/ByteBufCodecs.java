// Stand-in for Minecraft's ByteBufCodecs: the network forms of plain values.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public interface ByteBufCodecs {
    /** An int in 7-bit groups, low first, the high bit of a byte telling that more follow. */
    StreamCodec<ByteBuf, Integer> VAR_INT = new StreamCodec<>() {
        @Override
        public Integer decode(ByteBuf buf) {
            int value = 0;
            for (int shift = 0; ; shift += 7) {
                byte b = buf.readByte();
                value |= (b & 0x7F) << shift;
                if (b >= 0) {
                    return value;
                }
            }
        }

        @Override
        public void encode(ByteBuf buf, Integer value) {
            int rest = value;
            for (; (rest & ~0x7F) != 0; rest >>>= 7) {
                buf.writeByte(rest & 0x7F | 0x80);
            }
            buf.writeByte(rest);
        }
    };
    /** A string as its UTF-8 length and bytes. */
    StreamCodec<ByteBuf, String> STRING_UTF8 = new StreamCodec<>() {
        @Override
        public String decode(ByteBuf buf) {
            return buf.readCharSequence(VAR_INT.decode(buf), StandardCharsets.UTF_8).toString();
        }

        @Override
        public void encode(ByteBuf buf, String value) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            VAR_INT.encode(buf, bytes.length);
            buf.writeBytes(bytes);
        }
    };
}
