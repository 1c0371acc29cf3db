// The permission nodes set by the console's perm lines, for the loaders' permission stand-ins.
package standin;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Grants {
    private static final Map<UUID, Map<String, Boolean>> NODES = new ConcurrentHashMap<>();

    public static void set(UUID player, String node, boolean value) {
        NODES.computeIfAbsent(player, uuid -> new ConcurrentHashMap<>()).put(node, value);
    }

    public static Optional<Boolean> get(UUID player, String node) {
        return Optional.ofNullable(NODES.getOrDefault(player, Map.of()).get(node));
    }

    public static void clear() {
        NODES.clear();
    }
}
