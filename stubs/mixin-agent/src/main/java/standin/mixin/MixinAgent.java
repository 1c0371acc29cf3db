// Stands in for the mod loaders' Mixin bootstrap (Fabric Loader / NeoForge): a -javaagent that applies mod mixins.
package standin.mixin;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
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
        inst.addTransformer(new Transformer(((AgentMixinService) MixinService.getService()).createTransformer()));
    }

    /** The mixin configs named by every mod's metadata on the class path (a Sponge plugin's too). */
    static Set<String> findConfigs() throws IOException {
        Set<String> configs = new LinkedHashSet<>();
        for (String metadata : List.of("fabric.mod.json", "META-INF/sponge_plugins.json", "META-INF/neoforge.mods.toml", "META-INF/mods.toml")) {
            for (URL url : Collections.list(ClassLoader.getSystemResources(metadata))) {
                String text;
                try (InputStream in = url.openStream()) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                if (metadata.endsWith(".json")) {
                    JsonArray mixins = JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("mixins");
                    // Takes each entry as a plain string, though fabric.mod.json may also give an
                    // object with config and environment, which Fabric Loader accepts.
                    if (mixins != null) mixins.forEach(entry -> configs.add(entry.getAsString()));
                    continue;
                }
                boolean inMixins = false;
                // Scans lines with regexes instead of parsing TOML, so only a config = "..." line
                // inside a [[mixins]] table counts and inline tables are not seen.
                for (String line : text.lines().toList()) {
                    if (TOML_TABLE.matcher(line).find()) inMixins = TOML_MIXINS.matcher(line).find();
                    Matcher config = TOML_CONFIG.matcher(line);
                    if (inMixins && config.find()) configs.add(config.group(1));
                }
            }
        }
        return configs;
    }

    /** Runs every application class through the real Mixin transformer as it is loaded. */
    record Transformer(IMixinTransformer mixin) implements ClassFileTransformer {
        @Override
        public byte[] transform(ClassLoader loader, String className, Class<?> redefined,
                                ProtectionDomain domain, byte[] bytes) {
            if (className == null || redefined != null || loader != ClassLoader.getSystemClassLoader()
                    || className.matches("(java|jdk|sun|org/spongepowered|org/objectweb/asm|standin/mixin)/.*")) {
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
                // not a class file, so the class fails to load rather than load unmixed (empty means "unchanged")
                return "MIXIN FAILED".getBytes(StandardCharsets.US_ASCII);
            } finally {
                applied.clear();
            }
        }
    }
}
