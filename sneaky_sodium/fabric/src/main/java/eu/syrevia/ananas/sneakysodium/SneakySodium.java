/*
 * Defines a Fabric mod initializer whose startup hook does nothing.
 */
package eu.syrevia.ananas.sneakysodium;

import net.fabricmc.api.ModInitializer;

public class SneakySodium implements ModInitializer {
	@Override
	public void onInitialize() {
	}
}
