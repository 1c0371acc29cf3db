// Where the stand-in game calls the loader that runs it, as a loader's patches hook the real game.
package standin;

import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public interface LoaderHooks {
    List<LoaderHooks> INSTALLED = new CopyOnWriteArrayList<>();

    static void each(Consumer<LoaderHooks> call) {
        INSTALLED.forEach(call);
    }

    default void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context, Commands.CommandSelection selection) {
    }

    default void serverStarting(MinecraftServer server) {
    }

    default void serverStarted(MinecraftServer server) {
    }

    default void serverStopping(MinecraftServer server) {
    }

    default void serverStopped(MinecraftServer server) {
    }

    default void levelTickStart(ServerLevel level) {
    }

    default void levelTickEnd(ServerLevel level) {
    }

    default void playerTickEnd(Player player) {
    }

    default void livingJump(LivingEntity entity) {
    }

    default void connectionInit(ServerGamePacketListenerImpl connection) {
    }

    default void playerJoin(ServerPlayer player) {
    }

    default void playerLeave(ServerPlayer player) {
    }

    default void playerMove(ServerPlayer player) {
    }

    /** The mods list their items of a creative tab. */
    default void buildTab(ResourceKey<CreativeModeTab> tab, Consumer<Item> output) {
    }

    /** The mods' data providers write their files under the folder. */
    default void gatherData(Path output) {
    }
}
