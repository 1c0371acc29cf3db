// Stand-in for Forge's IForgeRegistry: here the game's registry it wraps.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;

public interface IForgeRegistry<V> {
    /** Stand-in: the game's registry. */
    Registry<V> registry();
}
