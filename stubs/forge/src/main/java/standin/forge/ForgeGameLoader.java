// Stand-in for FML's mod loading: builds the @Mod classes of each META-INF/mods.toml's jar or folder that it
// lists, then posts the mod bus events: registries, renderers and creative tabs.
package standin.forge;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import standin.Loader;
import standin.LoaderHooks;

public class ForgeGameLoader implements Loader, LoaderHooks {
    private final List<IEventBus> modBuses = new ArrayList<>();

    @Override
    public String name() {
        return "forge";
    }

    @Override
    public List<String> load() {
        LoaderHooks.INSTALLED.add(this);
        List<String> mods = new ArrayList<>();
        try {
            for (URL toml : Collections.list(getClass().getClassLoader().getResources("META-INF/mods.toml"))) {
                String spec = toml.toString();
                String text;
                try (var in = toml.openStream()) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                Path root = spec.startsWith("jar:")
                        ? FileSystems.newFileSystem(Path.of(new URI(spec.substring(4, spec.indexOf("!/"))))).getPath("/")
                        : Path.of(toml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                        ClassNode node = new ClassNode();
                        new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                        for (AnnotationNode mod : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                            if (mod.desc.equals("Lnet/minecraftforge/fml/common/Mod;")) {
                                String id = (String) mod.values.get(1);
                                // The id only has to appear as modId = "id" in the raw text, found
                                // by a regex; FML parses mods.toml as TOML.
                                if (!Pattern.compile("modId\\s*=\\s*\"" + Pattern.quote(id) + "\"").matcher(text).find()) {
                                    throw new IllegalStateException("@Mod " + id + " is not in " + spec);
                                }
                                mods.add(id);
                                Language.getInstance().load(id);
                                System.out.println("[forge] " + id + ": constructing @Mod class " + node.name.replace('/', '.'));
                                modBuses.add(FMLJavaModLoadingContext.construct(Class.forName(node.name.replace('/', '.'))));
                            }
                        }
                    }
                }
            }
            // Only entity types and then items get a RegisterEvent here; Forge posts one for each
            // registry, blocks among them.
            postToMods(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
            postToMods(new RegisterEvent(ForgeRegistries.ITEMS));
            // Posted here whatever the side; Forge posts renderer registration only on the client.
            postToMods(new EntityRenderersEvent.RegisterRenderers());
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("a mod failed to load", e);
        }
        return mods;
    }

    private void postToMods(Event event) {
        modBuses.forEach(bus -> bus.post(event));
    }

    @Override
    public void buildTab(ResourceKey<CreativeModeTab> tab, Consumer<Item> output) {
        postToMods(new BuildCreativeModeTabContentsEvent(tab, output));
    }
}
