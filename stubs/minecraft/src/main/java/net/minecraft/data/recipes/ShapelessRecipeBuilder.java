// Stand-in for Minecraft's ShapelessRecipeBuilder: a crafting recipe of ingredients in any order,
// named after its result.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

public class ShapelessRecipeBuilder {
    private final JsonObject recipe = new JsonObject();
    private final JsonArray ingredients = new JsonArray();
    private final Item result;

    private ShapelessRecipeBuilder(Item result) {
        this.result = result;
        recipe.addProperty("type", "minecraft:crafting_shapeless");
        recipe.addProperty("category", "misc");
        recipe.add("ingredients", ingredients);
        JsonObject stack = new JsonObject();
        stack.addProperty("count", 1);
        stack.addProperty("id", BuiltInRegistries.ITEM.getKey(result).toString());
        recipe.add("result", stack);
    }

    /** The book's tab is misc for all categories but building blocks, equipment and redstone. */
    public static ShapelessRecipeBuilder shapeless(RecipeCategory category, Item result) {
        return new ShapelessRecipeBuilder(result);
    }

    public ShapelessRecipeBuilder requires(Item item, int count) {
        for (int i = 0; i < count; i++) {
            JsonObject ingredient = new JsonObject();
            ingredient.addProperty("item", BuiltInRegistries.ITEM.getKey(item).toString());
            ingredients.add(ingredient);
        }
        return this;
    }

    /** For the recipe's advancement, which the stand-in does not write. */
    public ShapelessRecipeBuilder unlockedBy(String name, Item criterion) {
        return this;
    }

    public void save(RecipeOutput output) {
        output.accept(BuiltInRegistries.ITEM.getKey(result), recipe);
    }
}
