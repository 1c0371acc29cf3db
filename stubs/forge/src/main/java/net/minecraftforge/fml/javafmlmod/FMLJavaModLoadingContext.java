// Stand-in for Forge's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = IEventBus.create();

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /** Stand-in: builds a @Mod class with its own context, returning its mod bus. */
    public static IEventBus construct(Class<?> modClass) throws ReflectiveOperationException {
        current = new FMLJavaModLoadingContext();
        try {
            modClass.getDeclaredConstructor().newInstance();
            return current.modEventBus;
        } finally {
            current = null;
        }
    }
}
