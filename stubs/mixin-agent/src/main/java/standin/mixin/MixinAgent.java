// Stands in for the mod loaders' Mixin bootstrap (Fabric Loader / NeoForge): a -javaagent that applies mod mixins.
package standin.mixin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinAgent {
    private static final Pattern TOML_TABLE = Pattern.compile("^\\s*\\[");
    private static final Pattern TOML_MIXINS = Pattern.compile("^\\s*\\[\\[\\s*mixins\\s*]]");
    private static final Pattern TOML_CONFIG = Pattern.compile("^\\s*config\\s*=\\s*\"([^\"]+)\"");

    public static void premain(String args, Instrumentation inst) throws Exception {
        System.setProperty("mixin.service", AgentMixinService.class.getName());
        MixinBootstrap.init();
        for (String config : findConfigs()) {
            System.err.println("[mixin] " + config);
            Mixins.addConfiguration(config);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((AgentMixinService) MixinService.getService()).createTransformer();
        inst.addTransformer(new Transformer(transformer));
    }

    /** The mixin configs named by every mod's metadata on the class path. */
    static Set<String> findConfigs() throws IOException {
        Set<String> configs = new LinkedHashSet<>();
        List<URL> metadata = Collections.list(ClassLoader.getSystemResources("fabric.mod.json"));
        // a Sponge plugin's metadata names its mixin configs under "mixins" too
        metadata.addAll(Collections.list(ClassLoader.getSystemResources("META-INF/sponge_plugins.json")));
        for (URL url : metadata) {
            try (InputStream in = url.openStream()) {
                JsonObject mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                if (!mod.has("mixins")) continue;
                for (JsonElement entry : mod.getAsJsonArray("mixins")) {
                    configs.add(entry.isJsonObject() ? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString());
                }
            }
        }
        for (String toml : new String[] {"META-INF/neoforge.mods.toml", "META-INF/mods.toml"}) {
            for (URL url : Collections.list(ClassLoader.getSystemResources(toml))) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
                    boolean inMixins = false;
                    for (String line; (line = reader.readLine()) != null; ) {
                        if (TOML_TABLE.matcher(line).find()) inMixins = TOML_MIXINS.matcher(line).find();
                        Matcher config = TOML_CONFIG.matcher(line);
                        if (inMixins && config.find()) configs.add(config.group(1));
                    }
                }
            }
        }
        return configs;
    }

    /** Runs every application class through the real Mixin transformer as it is loaded. */
    static final class Transformer implements ClassFileTransformer {
        private final IMixinTransformer mixin;

        Transformer(IMixinTransformer mixin) {
            this.mixin = mixin;
        }

        @Override
        public byte[] transform(ClassLoader loader, String className, Class<?> redefined,
                                ProtectionDomain domain, byte[] bytes) {
            if (className == null || redefined != null || loader != ClassLoader.getSystemClassLoader()
                    || className.startsWith("java/") || className.startsWith("jdk/") || className.startsWith("sun/")
                    || className.startsWith("org/spongepowered/") || className.startsWith("org/objectweb/asm/")
                    || className.startsWith("standin/mixin/")) {
                return null;
            }
            String name = className.replace('/', '.');
            List<String> applied = AgentMixinService.APPLYING.get();
            try {
                byte[] result = mixin.transformClassBytes(name, name, bytes);
                for (String mixinName : applied) System.err.println("[mixin] applied " + mixinName + " to " + name);
                return result == bytes ? null : result;
            } catch (Throwable t) {
                t.printStackTrace();
                // not a class file, so the class fails to load instead of loading unmixed (an empty array means "unchanged")
                return new byte[] {'M', 'I', 'X', 'I', 'N', ' ', 'F', 'A', 'I', 'L', 'E', 'D'};
            } finally {
                applied.clear();
            }
        }
    }
}
