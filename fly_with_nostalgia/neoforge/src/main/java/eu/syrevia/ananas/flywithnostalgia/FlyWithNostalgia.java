/*
 * The NeoForge entry point: it registers EventHandler's static listeners on the NeoForge event bus
 * and holds one shared PermissionsMapper.
 */
package eu.syrevia.ananas.flywithnostalgia;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod(Constants.MOD_ID)
public class FlyWithNostalgia {
    public static PermissionsMapper permissionsMapper = new PermissionsMapper();

    public FlyWithNostalgia(IEventBus modEventBus) {
        NeoForge.EVENT_BUS.register(EventHandler.class);
    }
}
