// Stand-in for Fabric Loader's start: runs the main entry points of each fabric.mod.json; game calls become Fabric API's events.
package standin.fabric;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.locale.Language;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

import standin.Loader;
import standin.LoaderHooks;

public class FabricGameLoader implements Loader, LoaderHooks {

    @Override
    public String name() {
        return "fabric";
    }

    @Override
    public List<String> load() {
        LoaderHooks.INSTALLED.add(this);
        List<String> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
                JsonObject metadata;
                try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    metadata = JsonParser.parseReader(reader).getAsJsonObject();
                }
                // The depends and other fields are not read here; Fabric Loader checks declared
                // dependencies before any entrypoint runs.
                String id = metadata.get("id").getAsString();
                mods.add(id);
                Language.getInstance().load(id);
                JsonObject entrypoints = metadata.has("entrypoints") ? metadata.getAsJsonObject("entrypoints") : new JsonObject();
                for (JsonElement entry : entrypoints.has("main") ? entrypoints.getAsJsonArray("main") : List.<JsonElement>of()) {
                    // Only main entrypoints run here, and an object entry's adapter is ignored;
                    // Fabric Loader also runs client and server entrypoints, and its default
                    // adapter accepts Class::member values, which Class.forName does not.
                    String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                    System.out.println("[fabric] " + id + ": running main entrypoint " + className);
                    ((ModInitializer) Class.forName(className).getDeclaredConstructor().newInstance()).onInitialize();
                }
            }
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException("a mod failed to load", e);
        }
        return mods;
    }

    @Override
    public void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context, Commands.CommandSelection selection) {
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, context, selection);
    }

    @Override
    public void serverStopping(MinecraftServer server) {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
    }

    @Override
    public void serverStopped(MinecraftServer server) {
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
    }

    @Override
    public void levelTickStart(ServerLevel level) {
        ServerTickEvents.START_WORLD_TICK.invoker().onStartTick(level);
    }

    @Override
    public void connectionInit(ServerGamePacketListenerImpl connection) {
        ServerPlayConnectionEvents.INIT.invoker().onPlayInit(connection, connection.getPlayer().server);
    }

    @Override
    public void playerLeave(ServerPlayer player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.connection, player.server);
    }
}
