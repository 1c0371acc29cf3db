// Stand-in for Fabric API's ClientPlayNetworking: the acting client sends.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

import standin.Client;

public final class ClientPlayNetworking {
    public static void send(CustomPacketPayload payload) {
        // Delivers the payload here at once, unlike Fabric API, which sends it over the
        // connection.
        ServerPlayNetworking.receive(Client.player().connection, Client.transfer(PayloadTypeRegistry.playC2S().codec(payload.type()), payload));
    }
}
