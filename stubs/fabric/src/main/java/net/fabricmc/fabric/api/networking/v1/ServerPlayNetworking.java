// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public final class ServerPlayNetworking {
    private static final Map<ServerGamePacketListenerImpl, Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>>> RECEIVERS = new WeakHashMap<>();

    public static <T extends CustomPacketPayload> boolean registerReceiver(ServerGamePacketListenerImpl networkHandler, CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.computeIfAbsent(networkHandler, connection -> new HashMap<>()).putIfAbsent(type, handler) == null;
    }

    /** Stand-in: a payload arrived. */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void receive(ServerGamePacketListenerImpl connection, T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.getOrDefault(connection, Map.of()).get(payload.type());
        if (handler != null) {
            // The context here gives only the player; Fabric API's context also gives a response
            // sender for replies.
            handler.receive(payload, () -> connection.player);
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    @FunctionalInterface
    public interface Context {
        ServerPlayer player();
    }
}
