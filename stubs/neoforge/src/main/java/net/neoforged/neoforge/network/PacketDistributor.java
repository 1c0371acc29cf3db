// Stand-in for NeoForge's PacketDistributor: the acting client's payloads travel as bytes to the
// server's handlers.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import standin.Client;

/**
 * Runs the server's handler at once on this thread; NeoForge sends it over the connection.
 */
public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        send(payload);
        for (CustomPacketPayload more : payloads) {
            send(more);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void send(T payload) {
        PayloadRegistrar.Serverbound<T> serverbound = (PayloadRegistrar.Serverbound<T>) PayloadRegistrar.SERVERBOUND.get(payload.type());
        ServerPlayer player = Client.player();
        serverbound.handler().handle(Client.transfer(serverbound.codec(), payload), () -> player);
    }
}
