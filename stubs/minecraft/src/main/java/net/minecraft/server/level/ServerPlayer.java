// Stand-in for Minecraft's ServerPlayer: a joined player on the server, with its connection.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

import standin.Client;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public ServerGamePacketListenerImpl connection;
    /** The language the player's client is set to (en_us, fr_fr…), as its client information tells. */
    public String language = "en_us";

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
        this.server = server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    @Override
    public boolean isSpectator() {
        return false;
    }

    /** The stand-in's one player object is its client's local player while that client acts. */
    @Override
    public boolean isLocalPlayer() {
        return Client.isActing(this);
    }

    public void doTick() {
        tick();
    }

    public void sendSystemMessage(Component message) {
        server.print("[" + getGameProfile().getName() + "] " + message.getString());
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this::sendSystemMessage, server.getProfilePermissions(getGameProfile()),
                getName().getString(), getDisplayName(), server, this);
    }
}
