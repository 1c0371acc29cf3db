/*
 * The NeoForge loader builds this mod class, and its constructor calls CommonClass.init.
 */
package eu.syrevia.ananas.quirkyvehiclesframework;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(Constants.MOD_ID)
public class QuirkyVehiclesFramework {

    public QuirkyVehiclesFramework(IEventBus modEventBus) {
        CommonClass.init();
    }
}
