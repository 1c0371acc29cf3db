// Stand-in for Minecraft's MinecraftServer: one overworld, ticked on demand.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

import standin.LoaderHooks;

public class MinecraftServer {
    private final Consumer<String> output;
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList(this);
    private Commands commands;

    public MinecraftServer(Consumer<String> output) {
        this.output = output;
        this.overworld = new ServerLevel(this, Level.OVERWORLD);
    }

    public void start() {
        LoaderHooks.each(hooks -> hooks.serverStarting(this));
        commands = new Commands(Commands.CommandSelection.DEDICATED);
        LoaderHooks.each(hooks -> hooks.serverStarted(this));
    }

    public void print(String line) {
        output.accept(line);
    }

    public void sendSystemMessage(Component message) {
        print(message.getString());
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public Commands getCommands() {
        return commands;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this::sendSystemMessage, 4, Component.literal("Server"), this, null);
    }

    /**
     * Any operator gets level 4 here; Minecraft uses the level stored in the operator's entry.
     */
    public int getProfilePermissions(GameProfile profile) {
        return playerList.isOp(profile) ? 4 : 0;
    }

    public void tickServer() {
        LoaderHooks.each(hooks -> hooks.levelTickStart(overworld));
        overworld.tick();
        LoaderHooks.each(hooks -> hooks.levelTickEnd(overworld));
        playerList.getPlayers().forEach(player -> player.connection.tick());
    }

    public void stopServer() {
        LoaderHooks.each(hooks -> hooks.serverStopping(this));
        playerList.removeAll();
        LoaderHooks.each(hooks -> hooks.serverStopped(this));
    }
}
