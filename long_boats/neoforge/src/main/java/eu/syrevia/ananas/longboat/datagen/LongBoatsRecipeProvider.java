/*
 * Produces one shapeless crafting recipe per long boat item during data generation, each combining
 * two vanilla boats of the matching wood into one long boat. buildRecipes walks the nine input and
 * output pairs and passes each to buildShapelessLongBoatRecipe, which builds the recipe and saves
 * it into the supplied output.
 */
package eu.syrevia.ananas.longboat.datagen;

import eu.syrevia.ananas.longboat.LongBoats;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class LongBoatsRecipeProvider extends RecipeProvider {
    public LongBoatsRecipeProvider(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pRegistries) {
        super(pOutput, pRegistries);
    }

    @Override
    protected void buildRecipes(RecipeOutput recipeOutput) {
        buildShapelessLongBoatRecipe(Items.OAK_BOAT, LongBoats.OAK_LONG_BOAT.get(), recipeOutput);
        buildShapelessLongBoatRecipe(Items.SPRUCE_BOAT, LongBoats.SPRUCE_LONG_BOAT.get(), recipeOutput);
        buildShapelessLongBoatRecipe(Items.BIRCH_BOAT, LongBoats.BIRCH_LONG_BOAT.get(), recipeOutput);
        buildShapelessLongBoatRecipe(Items.JUNGLE_BOAT, LongBoats.JUNGLE_LONG_BOAT.get(), recipeOutput);
        buildShapelessLongBoatRecipe(Items.ACACIA_BOAT, LongBoats.ACACIA_LONG_BOAT.get(), recipeOutput);
        buildShapelessLongBoatRecipe(Items.CHERRY_BOAT, LongBoats.CHERRY_LONG_BOAT.get(), recipeOutput);
        buildShapelessLongBoatRecipe(Items.DARK_OAK_BOAT, LongBoats.DARK_OAK_LONG_BOAT.get(), recipeOutput);
        buildShapelessLongBoatRecipe(Items.MANGROVE_BOAT, LongBoats.MANGROVE_LONG_BOAT.get(), recipeOutput);

        // The bamboo variant takes the vanilla raft as input, matching the raft naming of its
        // output item.
        buildShapelessLongBoatRecipe(Items.BAMBOO_RAFT, LongBoats.BAMBOO_LONG_RAFT.get(), recipeOutput);
    }


    /**
     * The recipe needs two of inputBoat in any grid positions and yields one outputLongBoat under
     * the transportation category; for example, two spruce boats make one spruce long boat. The
     * unlock criterion is owning an oak boat for every variant. Calling save without an explicit
     * id names each recipe after its output item, so each output must be distinct or the ids
     * clash.
     */
    private void buildShapelessLongBoatRecipe(Item inputBoat, Item outputLongBoat, RecipeOutput output) {
        ShapelessRecipeBuilder.shapeless(RecipeCategory.TRANSPORTATION, outputLongBoat)
                .requires(inputBoat, 2)
                .unlockedBy("has_oak_boat", has(Items.OAK_BOAT))
                .save(output);
    }
}
