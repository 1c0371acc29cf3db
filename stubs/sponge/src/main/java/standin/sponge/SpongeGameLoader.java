// Stand-in for the Sponge server: builds the plugins of each META-INF/sponge_plugins.json with Guice,
// serves the API's Game, Server and players, and posts Sponge's events.
package standin.sponge;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.mojang.brigadier.CommandDispatcher;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import net.kyori.adventure.translation.GlobalTranslator;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.api.Game;
import org.spongepowered.api.Server;
import org.spongepowered.api.Sponge;
import org.spongepowered.api.command.Command;
import org.spongepowered.api.data.value.Value;
import org.spongepowered.api.entity.living.player.server.ServerPlayer;
import org.spongepowered.api.event.EventManager;
import org.spongepowered.api.event.Listener;
import org.spongepowered.api.event.entity.MoveEntityEvent;
import org.spongepowered.api.event.lifecycle.ConstructPluginEvent;
import org.spongepowered.api.event.lifecycle.RefreshGameEvent;
import org.spongepowered.api.event.lifecycle.RegisterCommandEvent;
import org.spongepowered.api.event.lifecycle.StartingEngineEvent;
import org.spongepowered.api.event.lifecycle.StoppedGameEvent;
import org.spongepowered.api.event.lifecycle.StoppingEngineEvent;
import org.spongepowered.api.event.network.ServerSideConnectionEvent;
import org.spongepowered.api.registry.BuilderProvider;
import org.spongepowered.api.registry.FactoryProvider;
import org.spongepowered.api.service.ServiceProvider;
import org.spongepowered.api.service.permission.PermissionDescription;
import org.spongepowered.api.service.permission.PermissionService;
import org.spongepowered.plugin.PluginContainer;

import standin.Grants;
import standin.Loader;
import standin.LoaderHooks;

public class SpongeGameLoader implements Loader, LoaderHooks {
    /** The @Listener methods, each bound to its object. */
    private static final List<MethodHandle> LISTENERS = new CopyOnWriteArrayList<>();
    private static Server server;
    private static final EventManager EVENTS = Proxies.of(EventManager.class, (m, a) -> {
        // Only registerListeners does anything here, and it ignores the plugin container in a[0];
        // Sponge records each listener against the plugin that registered it.
        if (!m.equals("registerListeners")) {
            return Proxies.NONE;
        }
        register(a[1], (MethodHandles.Lookup) a[2]);
        return Proxies.SELF;
    });
    private static final PermissionService PERMISSIONS = Proxies.of(PermissionService.class, (m, a) -> m.equals("newDescriptionBuilder")
            ? Proxies.builder(PermissionDescription.Builder.class, set -> Proxies.of(PermissionDescription.class)) : Proxies.NONE);
    private static final Game GAME = Proxies.of(Game.class, (m, a) -> switch (m) {
        case "eventManager" -> EVENTS;
        case "server" -> server;
        case "builderProvider" -> Proxies.of(BuilderProvider.class, (m2, a2) -> m2.equals("provide") ? SpongeCommands.builder((Class<?>) a2[0]) : Proxies.NONE);
        case "factoryProvider" -> Proxies.of(FactoryProvider.class, (m2, a2) -> m2.equals("provide") ? SpongeCommands.factory((Class<?>) a2[0]) : Proxies.NONE);
        default -> Proxies.NONE;
    });

    @Override
    public String name() {
        return "sponge";
    }

    @Override
    public List<String> load() {
        LoaderHooks.INSTALLED.add(this);
        // Sponge's static holder takes its Game by injection
        Injector injector = Guice.createInjector(binder -> {
            binder.bind(Game.class).toInstance(GAME);
            binder.requestStaticInjection(Sponge.class);
        });
        List<String> ids = new ArrayList<>();
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("META-INF/sponge_plugins.json"))) {
                JsonArray plugins;
                try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    plugins = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("plugins");
                }
                for (JsonElement entry : plugins) {
                    String id = entry.getAsJsonObject().get("id").getAsString();
                    String className = entry.getAsJsonObject().get("entrypoint").getAsString();
                    System.out.println("[sponge] " + id + ": constructing plugin " + className);
                    PluginContainer container = new PluginContainer() { };
                    Object plugin = injector.createChildInjector(binder -> {
                        binder.bind(PluginContainer.class).toInstance(container);
                        binder.bind(Logger.class).toInstance(LogManager.getLogger(id));
                    }).getInstance(Class.forName(className));
                    register(plugin, MethodHandles.privateLookupIn(plugin.getClass(), MethodHandles.lookup()));
                    // The event goes to every listener registered so far, so each earlier plugin
                    // hears it again once for every later plugin; Sponge fires
                    // ConstructPluginEvent to each plugin on its own.
                    post(Proxies.of(ConstructPluginEvent.class));
                    ids.add(id);
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("a plugin failed to load", e);
        }
        return ids;
    }

    private static void register(Object listener, MethodHandles.Lookup lookup) throws IllegalAccessException {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Listener.class)) {
                LISTENERS.add(lookup.unreflect(method).bindTo(listener));
            }
        }
    }

    private static void post(Object event) {
        // Listeners run in the order they were registered, and the order set in @Listener is
        // ignored. One that throws stops the post, so later listeners are skipped; Sponge logs the
        // error and goes on.
        for (MethodHandle listener : LISTENERS) {
            if (listener.type().parameterType(0).isInstance(event)) {
                try {
                    listener.invoke(event);
                } catch (Throwable t) {
                    throw new IllegalStateException("a listener of " + event + " failed", t);
                }
            }
        }
    }

    @Override
    public void serverStarting(MinecraftServer minecraft) {
        server = Proxies.of(Server.class, (m, a) -> switch (m) {
            case "serviceProvider" -> Proxies.of(ServiceProvider.ServerScoped.class, "permissionService", PERMISSIONS);
            case "player" -> minecraft.getPlayerList().getPlayers().stream().filter(player -> player.getUUID().equals(a[0])).findFirst().map(SpongeGameLoader::player);
            default -> Proxies.NONE;
        });
        post(Proxies.of(StartingEngineEvent.class));
    }

    @Override
    public void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context, Commands.CommandSelection selection) {
        post(Proxies.of(RegisterCommandEvent.class, (m, a) -> {
            if (!m.equals("register")) {
                return Proxies.NONE;
            }
            SpongeCommands.register(dispatcher, (Command.Parameterized) a[1], (String) a[2]);
            for (String alias : (String[]) a[3]) {
                SpongeCommands.register(dispatcher, (Command.Parameterized) a[1], alias);
            }
            return null;
        }));
        dispatcher.register(Commands.literal("reload").requires(source -> source.hasPermission(2)).executes(command -> {
            command.getSource().sendSuccess(() -> net.minecraft.network.chat.Component.literal("Reloading!"), true);
            post(Proxies.of(RefreshGameEvent.class));
            return 1;
        }));
    }

    @Override
    public void serverStopping(MinecraftServer minecraft) {
        post(Proxies.of(StoppingEngineEvent.class));
    }

    @Override
    public void serverStopped(MinecraftServer minecraft) {
        post(Proxies.of(StoppedGameEvent.class));
    }

    @Override
    public void playerMove(net.minecraft.server.level.ServerPlayer player) {
        post(Proxies.of(MoveEntityEvent.class, "entity", player(player)));
    }

    @Override
    public void playerLeave(net.minecraft.server.level.ServerPlayer player) {
        post(Proxies.of(ServerSideConnectionEvent.Leave.class, "player", player(player)));
    }

    /** A game player as the API's ServerPlayer: operators hold every permission, others those of perm lines. */
    static ServerPlayer player(net.minecraft.server.level.ServerPlayer player) {
        return Proxies.of(ServerPlayer.class, (m, a) -> switch (m) {
            case "uniqueId" -> player.getUUID();
            case "displayName" -> Proxies.of(Value.Mutable.class, "get", Component.text(player.getDisplayName().getString()));
            case "hasPermission" -> player.server.getPlayerList().isOp(player.getGameProfile()) || Grants.get(player.getUUID(), (String) a[0]).orElse(false);
            case "sendMessage" -> {
                // The message is flattened to plain text, so its colours, styles and click or
                // hover actions are lost; Sponge delivers the component with its formatting.
                player.sendSystemMessage(net.minecraft.network.chat.Component.literal(plain(Proxies.component(a), player.language)));
                yield null;
            }
            default -> Proxies.NONE;
        });
    }

    /** The text translated for the game's language (fr_fr, as the locale fr_FR), as plain text. */
    private static String plain(Component text, String language) {
        String[] parts = language.split("_");
        Locale locale = Locale.of(parts[0], parts.length > 1 ? parts[1] : "");
        return PlainTextComponentSerializer.plainText().serialize(GlobalTranslator.render(text, locale));
    }
}
