/*
 * Forge mod entry point that calls CommonClass.init and then ForgeNetworkManager.init when Forge
 * constructs the mod.
 */
package eu.syrevia.ananas.quirkyvehiclesframework;

import eu.syrevia.ananas.quirkyvehiclesframework.network.ForgeNetworkManager;

import net.minecraftforge.fml.common.Mod;

@Mod("quirky_vehicles_framework")
public class QuirkyVehiclesFramework {

    public QuirkyVehiclesFramework() {
        CommonClass.init();
        ForgeNetworkManager.init();
    }
}
