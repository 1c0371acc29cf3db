// Stand-in for plugin-spi's @Plugin: marks a plugin's main class with the plugin's id.
package org.spongepowered.plugin.builtin.jvm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Plugin {
    String value();
}
