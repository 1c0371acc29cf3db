// Stand-in for plugin-spi's PluginContainer: a loaded plugin's handle; no member of it is called.
package org.spongepowered.plugin;

public interface PluginContainer {
}
