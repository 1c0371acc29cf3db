// Stand-in for Minecraft's RecipeCategory: a recipe's place in the recipe book.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    TRANSPORTATION
}
