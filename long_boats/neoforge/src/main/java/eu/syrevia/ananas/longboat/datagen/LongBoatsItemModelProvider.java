/*
 * Generates a flat item model for each of the nine long boat items during data generation, so each
 * variant draws its own item texture.
 */
package eu.syrevia.ananas.longboat.datagen;

import eu.syrevia.ananas.longboat.LongBoats;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class LongBoatsItemModelProvider extends ItemModelProvider {
    public LongBoatsItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        super(output, modid, existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // basicItem derives the texture from the item's registry id, so OAK_LONG_BOAT gets a model
        // pointing at item/oak_long_boat in the long_boats namespace; a renamed item needs a
        // matching texture.
        basicItem(LongBoats.OAK_LONG_BOAT.get());
        basicItem(LongBoats.SPRUCE_LONG_BOAT.get());
        basicItem(LongBoats.BIRCH_LONG_BOAT.get());
        basicItem(LongBoats.JUNGLE_LONG_BOAT.get());
        basicItem(LongBoats.ACACIA_LONG_BOAT.get());
        basicItem(LongBoats.CHERRY_LONG_BOAT.get());
        basicItem(LongBoats.DARK_OAK_LONG_BOAT.get());
        basicItem(LongBoats.MANGROVE_LONG_BOAT.get());
        basicItem(LongBoats.BAMBOO_LONG_RAFT.get());
    }
}
