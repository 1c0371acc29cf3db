/*
 * Registers the example vehicle's entity type when Fabric initializes the mod.
 */
package eu.syrevia.ananas.examples;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Registers the example vehicle as examples:vehicle.
 */
public class Examples implements ModInitializer {
    @Override
    public void onInitialize() {
        // The tests summon it by this id.
        Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("examples", "vehicle"), ExampleVehicle.TYPE);
    }
}
