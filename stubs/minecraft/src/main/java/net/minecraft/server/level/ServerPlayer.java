// Stand-in for Minecraft's ServerPlayer.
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
    /** The client's language: en_us, fr_fr… */
    public String language = "en_us";

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
        this.server = server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    /**
     * Always false here; Minecraft checks the game mode.
     */
    @Override
    public boolean isSpectator() {
        return false;
    }

    @Override
    public boolean isLocalPlayer() {
        return Client.isActing(this);
    }

    public void doTick() {
        tick();
    }

    /**
     * Printed to server output with the player's name, not sent to the client.
     */
    public void sendSystemMessage(Component message) {
        server.print("[" + getGameProfile().getName() + "] " + message.getString());
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this::sendSystemMessage, server.getProfilePermissions(getGameProfile()), getDisplayName(), server, this);
    }
}
