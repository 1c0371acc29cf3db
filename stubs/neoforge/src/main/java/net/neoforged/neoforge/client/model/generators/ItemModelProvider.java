// Stand-in for NeoForge's ItemModelProvider: writes item models under assets/MODID/models/item.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;

    /**
     * Ignores existingFileHelper, so a missing texture goes unchecked, where NeoForge's builder
     * rejects a texture it cannot find.
     */
    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void registerModels();

    /** A flat model of the item's texture, item/ITEM. */
    public void basicItem(Item item) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
        JsonObject textures = new JsonObject();
        textures.addProperty("layer0", id.getNamespace() + ":item/" + id.getPath());
        JsonObject model = new JsonObject();
        model.addProperty("parent", "minecraft:item/generated");
        model.add("textures", textures);
        DataProvider.saveStable(model, output.getOutputFolder().resolve("assets/" + modid + "/models/item/" + id.getPath() + ".json"));
    }

    @Override
    public void run() {
        registerModels();
    }
}
