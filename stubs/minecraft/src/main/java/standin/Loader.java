// A stand-in mod loader: finds the mods on the class path and runs them before the server starts.
package standin;

import java.util.List;

public interface Loader {
    /** The loader's name as the start command takes it: fabric, neoforge, forge or sponge. */
    String name();

    /** Reads each mod's metadata and runs its entry points; returns the ids of the mods loaded. */
    List<String> load();
}
