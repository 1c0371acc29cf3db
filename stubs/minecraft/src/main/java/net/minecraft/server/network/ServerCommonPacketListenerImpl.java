// Stand-in for Minecraft's ServerCommonPacketListenerImpl.
package net.minecraft.server.network;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public abstract class ServerCommonPacketListenerImpl {
    protected final MinecraftServer server;

    protected ServerCommonPacketListenerImpl(MinecraftServer server) {
        this.server = server;
    }

    protected abstract GameProfile playerProfile();

    /**
     * Prints and runs onDisconnect at once; Minecraft sends a packet and closes the connection.
     */
    public void disconnect(Component reason) {
        server.print(playerProfile().getName() + " lost connection: " + reason.getString());
        onDisconnect(reason);
    }

    public abstract void onDisconnect(Component reason);
}
