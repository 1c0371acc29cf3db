// A joined player's client: while it acts it is the current one; what it sends travels as bytes.
package standin;

import io.netty.buffer.Unpooled;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;

public final class Client {
    private static ServerPlayer acting;

    public static void act(ServerPlayer player, Runnable action) {
        ServerPlayer before = acting;
        acting = player;
        try {
            action.run();
        } finally {
            acting = before;
        }
    }

    public static boolean isActing(ServerPlayer player) {
        return acting == player;
    }

    public static ServerPlayer player() {
        if (acting == null) {
            throw new IllegalStateException("no client is acting");
        }
        return acting;
    }

    public static <T> T transfer(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, T payload) {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        codec.encode(buffer, payload);
        return codec.decode(buffer);
    }
}
