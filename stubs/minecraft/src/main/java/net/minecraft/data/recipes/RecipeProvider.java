// Stand-in for Minecraft's RecipeProvider: writes recipes under data/NAMESPACE/recipe.
package net.minecraft.data.recipes;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
    }

    protected abstract void buildRecipes(RecipeOutput recipeOutput);

    /** An unlock criterion, kept by the stand-in as the item to have. */
    protected static Item has(Item item) {
        return item;
    }

    @Override
    public void run() {
        buildRecipes((id, recipe) -> DataProvider.saveStable(recipe, output.getOutputFolder().resolve("data/" + id.getNamespace() + "/recipe/" + id.getPath() + ".json")));
    }
}
