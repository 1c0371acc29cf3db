// Stand-in for the Sponge server: reads each META-INF/sponge_plugins.json on the class path, builds the
// plugins with Guice, serves the API's Game, Server and players (see Proxies), and turns the game's
// calls into Sponge's events.
package standin.sponge;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.mojang.brigadier.CommandDispatcher;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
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
    private record Registered(Class<?> type, Class<?> generic, MethodHandle handle) {
    }

    private static final List<Registered> LISTENERS = new CopyOnWriteArrayList<>();
    private static Server server;
    private static final EventManager EVENTS = Proxies.of(EventManager.class, (m, a) -> {
        if (!m.equals("registerListeners")) {
            return Proxies.NONE;
        }
        register(a[1], a.length > 2 ? (MethodHandles.Lookup) a[2] : MethodHandles.publicLookup());
        return Proxies.SELF;
    });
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
        // Sponge's static holder takes its Game by injection, as the server's own injector provides it
        Injector injector = Guice.createInjector(binder -> {
            binder.bind(Game.class).toInstance(GAME);
            binder.requestStaticInjection(Sponge.class);
        });
        List<String> ids = new ArrayList<>();
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("META-INF/sponge_plugins.json"))) {
                JsonObject metadata;
                try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    metadata = JsonParser.parseReader(reader).getAsJsonObject();
                }
                for (JsonElement entry : metadata.getAsJsonArray("plugins")) {
                    String id = entry.getAsJsonObject().get("id").getAsString();
                    String className = entry.getAsJsonObject().get("entrypoint").getAsString();
                    System.out.println("[sponge] " + id + ": constructing plugin " + className);
                    PluginContainer container = new PluginContainer() { };
                    Object plugin = injector.createChildInjector(binder -> {
                        binder.bind(PluginContainer.class).toInstance(container);
                        binder.bind(Logger.class).toInstance(LogManager.getLogger(id));
                    }).getInstance(Class.forName(className));
                    register(plugin, MethodHandles.privateLookupIn(plugin.getClass(), MethodHandles.lookup()));
                    post(ConstructPluginEvent.class, Object.class, (m, a) -> m.equals("plugin") ? container : Proxies.NONE);
                    ids.add(id);
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("a plugin failed to load", e);
        }
        return ids;
    }

    /** Adds the object's @Listener methods, called through the lookup, for their event type and its generic argument. */
    private static void register(Object listener, MethodHandles.Lookup lookup) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Listener.class)) {
                Type type = method.getGenericParameterTypes()[0];
                Class<?> generic = type instanceof ParameterizedType parameterized
                        && parameterized.getActualTypeArguments()[0] instanceof Class<?> argument ? argument : Object.class;
                try {
                    LISTENERS.add(new Registered(method.getParameterTypes()[0], generic, lookup.unreflect(method).bindTo(listener)));
                } catch (IllegalAccessException e) {
                    throw new IllegalArgumentException("the lookup cannot reach listener " + method, e);
                }
            }
        }
    }

    private static void post(Class<?> type, Class<?> generic, Proxies.Answer answer) {
        Object event = Proxies.of(type, answer);
        for (Registered listener : LISTENERS) {
            if (listener.type().isAssignableFrom(type) && listener.generic().isAssignableFrom(generic)) {
                try {
                    listener.handle().invoke(event);
                } catch (Throwable t) {
                    throw new IllegalStateException("a listener of " + type.getSimpleName() + " failed", t);
                }
            }
        }
    }

    @Override
    public void serverStarting(MinecraftServer minecraft) {
        server = server(minecraft);
        post(StartingEngineEvent.class, Server.class, (m, a) -> m.equals("engine") ? server : Proxies.NONE);
    }

    @Override
    public void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context, Commands.CommandSelection selection) {
        post(RegisterCommandEvent.class, Command.Parameterized.class, (m, a) -> {
            if (!m.equals("register")) {
                return Proxies.NONE;
            }
            SpongeCommands.register(dispatcher, (Command.Parameterized) a[1], (String) a[2]);
            for (String alias : (String[]) a[3]) {
                SpongeCommands.register(dispatcher, (Command.Parameterized) a[1], alias);
            }
            return null;
        });
        dispatcher.register(Commands.literal("reload").requires(source -> source.hasPermission(2)).executes(command -> {
            command.getSource().sendSuccess(() -> net.minecraft.network.chat.Component.literal("Reloading!"), true);
            post(RefreshGameEvent.class, Object.class, (m, a) -> Proxies.NONE);
            return 1;
        }));
    }

    @Override
    public void serverStopping(MinecraftServer minecraft) {
        post(StoppingEngineEvent.class, Server.class, (m, a) -> m.equals("engine") ? server : Proxies.NONE);
    }

    @Override
    public void serverStopped(MinecraftServer minecraft) {
        post(StoppedGameEvent.class, Object.class, (m, a) -> Proxies.NONE);
    }

    @Override
    public void playerMove(net.minecraft.server.level.ServerPlayer player) {
        post(MoveEntityEvent.class, Object.class, (m, a) -> m.equals("entity") ? player(player) : Proxies.NONE);
    }

    @Override
    public void playerLeave(net.minecraft.server.level.ServerPlayer player) {
        post(ServerSideConnectionEvent.Leave.class, Object.class, (m, a) -> m.equals("player") ? player(player) : Proxies.NONE);
    }

    private static Server server(MinecraftServer minecraft) {
        PermissionService permissions = Proxies.of(PermissionService.class, (m, a) -> m.equals("newDescriptionBuilder")
                ? Proxies.builder(PermissionDescription.Builder.class, set -> Proxies.of(PermissionDescription.class, (m2, a2) -> switch (m2) {
                    case "id" -> set.get("id");
                    case "description" -> Optional.ofNullable(set.get("description"));
                    default -> Proxies.NONE;
                })) : Proxies.NONE);
        ServiceProvider.ServerScoped services = Proxies.of(ServiceProvider.ServerScoped.class, (m, a) -> m.equals("permissionService") ? permissions : Proxies.NONE);
        return Proxies.of(Server.class, (m, a) -> switch (m) {
            case "serviceProvider" -> services;
            case "player" -> minecraft.getPlayerList().getPlayers().stream().filter(player -> player.getUUID().equals(a[0])).findFirst().map(SpongeGameLoader::player);
            default -> Proxies.NONE;
        });
    }

    /** A game player as the API's ServerPlayer: operators hold every permission, others those granted by perm lines. */
    static ServerPlayer player(net.minecraft.server.level.ServerPlayer player) {
        return Proxies.of(ServerPlayer.class, (m, a) -> switch (m) {
            case "uniqueId" -> player.getUUID();
            case "displayName" -> Proxies.of(Value.Mutable.class, (m2, a2) -> m2.equals("get") ? Component.text(player.getDisplayName().getString()) : Proxies.NONE);
            case "hasPermission" -> player.server.getPlayerList().isOp(player.getGameProfile()) || Grants.get(player.getUUID(), (String) a[0]).orElse(false);
            case "locale" -> locale(player.language);
            case "sendMessage" -> {
                player.sendSystemMessage(net.minecraft.network.chat.Component.literal(plain(Proxies.component(a), locale(player.language))));
                yield null;
            }
            default -> Proxies.NONE;
        });
    }

    /** The game's language code (fr_fr) as a locale (fr_FR). */
    private static Locale locale(String language) {
        String[] parts = language.split("_");
        return Locale.of(parts[0], parts.length > 1 ? parts[1].toUpperCase(Locale.ROOT) : "");
    }

    /** The text as the player's client shows it: translated by the server for the locale, as plain text. */
    private static String plain(Component text, Locale locale) {
        return PlainTextComponentSerializer.plainText().serialize(GlobalTranslator.render(text, locale));
    }
}
