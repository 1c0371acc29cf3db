// Stand-in for Forge's MinecraftForge.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /**
     * A bus from the stub IEventBus.create, whose post always returns false, unlike Forge's bus,
     * which returns true for a cancelled event.
     */
    public static final IEventBus EVENT_BUS = IEventBus.create();
}
