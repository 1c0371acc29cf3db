// Stand-in for plugin-spi's PluginContainer: a loaded plugin's handle, which the plugin hands back to the
// game's API; no member of it is called.
package org.spongepowered.plugin;

public interface PluginContainer {
}
