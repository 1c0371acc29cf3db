// Stand-in for FML's start and NeoForge's hooks into the game: reads each META-INF/neoforge.mods.toml
// on the class path, builds the mods' @Mod classes with their mod buses, and turns the game's calls
// into NeoForge's events on NeoForge.EVENT_BUS; posts the mod bus events: registries, payloads,
// renderers, creative tabs and data.
package standin.neoforge;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.brigadier.CommandDispatcher;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.server.permission.PermissionAPI;

import standin.Loader;
import standin.LoaderHooks;

public class NeoForgeGameLoader implements Loader, LoaderHooks {
    /**
     * Only a line-start modId with a double-quoted value is read; FML parses the whole TOML, which
     * allows other forms.
     */
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);
    private static final String MOD_ANNOTATION = "Lnet/neoforged/fml/common/Mod;";
    private final List<IEventBus> modBuses = new ArrayList<>();

    @Override
    public String name() {
        return "neoforge";
    }

    @Override
    public List<String> load() {
        LoaderHooks.INSTALLED.add(this);
        List<String> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
                URI uri = url.toURI();
                try (FileSystem jar = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()) : null) {
                    Path toml = Path.of(uri);
                    Map<String, String> modClasses = modClasses(toml.getParent().getParent());
                    Matcher modId = MOD_ID.matcher(Files.readString(toml));
                    while (modId.find()) {
                        String id = modId.group(1);
                        mods.add(id);
                        Language.getInstance().load(id);
                        String className = modClasses.get(id);
                        System.out.println("[neoforge] " + id + ": constructing @Mod class " + className);
                        var constructor = Class.forName(className).getConstructors()[0];
                        // a mod's constructor is given its mod bus, the one parameter the stand-in offers
                        Object[] arguments = new Object[constructor.getParameterCount()];
                        IEventBus modBus = BusBuilder.builder().build();
                        modBuses.add(modBus);
                        // Every parameter gets the mod bus, whatever its type; FML also offers the
                        // ModContainer and Dist by type.
                        Arrays.fill(arguments, modBus);
                        constructor.newInstance(arguments);
                    }
                }
            }
            // Only these two registries are opened; NeoForge fires RegisterEvent for each
            // registry.
            postToMods(new RegisterEvent(BuiltInRegistries.ENTITY_TYPE));
            postToMods(new RegisterEvent(BuiltInRegistries.ITEM));
            postToMods(new RegisterPayloadHandlersEvent());
            // Posted on every side here; NeoForge fires it only on the client.
            postToMods(new EntityRenderersEvent.RegisterRenderers());
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("a mod failed to load", e);
        }
        return mods;
    }

    private void postToMods(Event event) {
        modBuses.forEach(bus -> bus.post(event));
    }

    /** The @Mod classes under a mod's root, by mod id, read from their class files as FML scans them. */
    private static Map<String, String> modClasses(Path root) throws IOException {
        Map<String, String> classes = new HashMap<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                    if (annotation.desc.equals(MOD_ANNOTATION)) {
                        // Takes the annotation's first value as the id and ignores @Mod's dist,
                        // which FML uses to skip a class on the other side.
                        classes.put((String) annotation.values.get(1), node.name.replace('/', '.'));
                    }
                }
            }
        }
        return classes;
    }

    @Override
    public void buildTab(ResourceKey<CreativeModeTab> tab, Consumer<Item> output) {
        postToMods(new BuildCreativeModeTabContentsEvent(tab, output));
    }

    @Override
    public void gatherData(Path output) {
        postToMods(new GatherDataEvent(new DataGenerator(output)));
    }

    @Override
    public void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context, Commands.CommandSelection selection) {
        // The selection and build context are dropped; NeoForge's event carries both.
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    @Override
    public void serverStarting(MinecraftServer server) {
        // Posts no ServerStartingEvent here; it only gathers the permission nodes.
        PermissionAPI.initializePermissionAPI();
    }

    @Override
    public void serverStopping(MinecraftServer server) {
        NeoForge.EVENT_BUS.post(new ServerStoppingEvent());
    }

    @Override
    public void serverStopped(MinecraftServer server) {
        NeoForge.EVENT_BUS.post(new ServerStoppedEvent());
    }

    /** A normal tick has time left, so hasTime() is true. */
    @Override
    public void levelTickStart(ServerLevel level) {
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(() -> true, level));
    }

    @Override
    public void playerTickEnd(Player player) {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
    }

    @Override
    public void livingJump(LivingEntity entity) {
        NeoForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(entity));
    }

    @Override
    public void playerLeave(ServerPlayer player) {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
    }
}
