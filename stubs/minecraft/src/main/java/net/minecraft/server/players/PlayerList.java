// Stand-in for Minecraft's PlayerList: joined players and operators.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

import standin.LoaderHooks;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<UUID> ops = new HashSet<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public void placeNewPlayer(ServerGamePacketListenerImpl connection, ServerPlayer player) {
        LoaderHooks.each(hooks -> hooks.connectionInit(connection));
        players.add(player);
        player.serverLevel().addFreshEntity(player);
        // Goes to the server output only; Minecraft broadcasts it to every player too.
        server.sendSystemMessage(Component.translatable("multiplayer.player.joined", player.getDisplayName()));
        LoaderHooks.each(hooks -> hooks.playerJoin(player));
    }

    public void remove(ServerPlayer player) {
        LoaderHooks.each(hooks -> hooks.playerLeave(player));
        player.discard();
        player.serverLevel().removeEntity(player);
        players.remove(player);
        server.sendSystemMessage(Component.translatable("multiplayer.player.left", player.getDisplayName()));
    }

    public void removeAll() {
        List.copyOf(players).forEach(player -> player.connection.disconnect(Component.translatable("multiplayer.disconnect.server_shutdown")));
    }

    public List<ServerPlayer> getPlayers() {
        return List.copyOf(players);
    }

    public ServerPlayer getPlayerByName(String name) {
        return players.stream().filter(player -> player.getGameProfile().getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    /**
     * Only the id is kept, with no level and nothing saved; Minecraft stores each operator's level
     * in ops.json.
     */
    public void op(GameProfile profile) {
        ops.add(profile.getId());
    }

    public boolean isOp(GameProfile profile) {
        return ops.contains(profile.getId());
    }
}
