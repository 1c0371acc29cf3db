// A stand-in mod loader: finds the mods on the class path and runs them before the server starts.
package standin;

import java.util.List;

public interface Loader {
    /** fabric, neoforge, forge or sponge. */
    String name();

    /** Runs the mods' entry points; returns their ids. */
    List<String> load();
}
