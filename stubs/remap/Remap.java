// Stand-in for Fabric's toolchain remapping of intermediary names: copies sources to a folder,
// replacing each whole-word intermediary token (class_N, method_N, field_N) by its Mojang name.
// Usage: java Remap.java MAPPINGS SOURCE_ROOT OUT_DIR GLOBS... (comma-separated; one starting with ! excludes)
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class Remap {
    static final Pattern TOKEN = Pattern.compile("\\b(?:net\\.minecraft\\.)?(?:class|method|field)_\\d+\\b");

    public static void main(String[] args) throws IOException {
        Map<String, String> mappings = new HashMap<>();
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            String[] columns = line.split("\\s+");
            if (columns.length >= 2 && !line.startsWith("#")) {
                mappings.put(columns[0], columns[1]);
            }
        }
        Path root = Path.of(args[1]);
        Path out = Path.of(args[2]);
        List<PathMatcher> includes = new ArrayList<>();
        List<PathMatcher> excludes = new ArrayList<>();
        for (String glob : String.join(",", List.of(args).subList(3, args.length)).split(",")) {
            (glob.startsWith("!") ? excludes : includes).add(FileSystems.getDefault().getPathMatcher("glob:" + glob.replaceFirst("^!", "")));
        }
        List<String> missing = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                Path relative = root.relativize(file);
                if (includes.stream().noneMatch(m -> m.matches(relative)) || excludes.stream().anyMatch(m -> m.matches(relative))) {
                    continue;
                }
                // Tokens are replaced as plain text, so those in strings and comments change too;
                // Loom remaps sources by their resolved types.
                Matcher matcher = TOKEN.matcher(Files.readString(file));
                StringBuilder text = new StringBuilder();
                while (matcher.find()) {
                    String token = matcher.group();
                    boolean qualified = token.startsWith("net.minecraft.");
                    String name = mappings.get(qualified ? token.substring("net.minecraft.".length()) : token);
                    if (name == null) {
                        missing.add(relative + ": " + token);
                        name = token;
                    } else if (qualified) {
                        name = name.replace('$', '.');
                    } else {
                        name = name.substring(Math.max(name.lastIndexOf('.'), name.lastIndexOf('$')) + 1);
                    }
                    matcher.appendReplacement(text, Matcher.quoteReplacement(name));
                }
                matcher.appendTail(text);
                Files.createDirectories(out.resolve(relative).getParent());
                Files.writeString(out.resolve(relative), text);
            }
        }
        if (!missing.isEmpty()) {
            missing.forEach(m -> System.err.println("remap: no mapping for " + m));
            System.exit(1);
        }
    }
}
