// Stand-in for Minecraft's EntityType and its builder.
package net.minecraft.world.entity;

import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>(null, "minecraft.player", 0.6F, 1.8F);
    public static final EntityType<Drowned> DROWNED = register("drowned", Drowned::new, 0.6F, 1.95F);
    public static final EntityType<ThrownTrident> TRIDENT = new EntityType<>(null, "minecraft.trident", 0.5F, 0.5F);
    public static final EntityType<Boat> BOAT = register("boat", Boat::new, 1.375F, 0.5625F);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>(null, "minecraft.item", 0.25F, 0.25F);
    private final EntityFactory<T> factory;
    private String descriptionId;
    private final EntityDimensions dimensions;

    public EntityType(EntityFactory<T> factory, String descriptionId, float width, float height) {
        this.factory = factory;
        this.descriptionId = descriptionId;
        this.dimensions = EntityDimensions.scalable(width, height);
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory, float width, float height) {
        return BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(name), new EntityType<>(factory, "minecraft." + name, width, height));
    }

    /** From the registry id, unless given. */
    public String getDescriptionId() {
        // Unlike Minecraft's, the id here has no entity. prefix; Entity.getName adds it.
        if (descriptionId == null) {
            ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
            descriptionId = id.getNamespace() + "." + id.getPath();
        }
        return descriptionId;
    }

    public EntityDimensions getDimensions() {
        return dimensions;
    }

    /** What an item placing an entity passes on to it; the stand-in's stacks hold no name or entity data. */
    public static <T extends Entity> Consumer<T> createDefaultStackConfig(ServerLevel level, ItemStack stack, Player player) {
        return entity -> { };
    }

    public T create(Level level) {
        // The trident and item types here have no factory and give null, though Minecraft can
        // create both.
        return factory == null ? null : factory.create(this, level);
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            // The category is ignored; Minecraft's builder keeps it for the type.
            return new Builder<>(factory);
        }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** The stand-in's eyes sit at 0.85 of the height. */
        public Builder<T> eyeHeight(float eyeHeight) {
            return this;
        }

        /** The stand-in's clients see every entity. */
        public Builder<T> clientTrackingRange(int chunks) {
            return this;
        }

        public EntityType<T> build(String key) {
            return new EntityType<>(factory, null, width, height);
        }
    }
}
