// Stand-in for Minecraft's EntityType: an entity kind's id and size.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>("minecraft.player", 0.6F, 1.8F);
    private final String descriptionId;
    private final EntityDimensions dimensions;

    public EntityType(String descriptionId, float width, float height) {
        this.descriptionId = descriptionId;
        this.dimensions = EntityDimensions.scalable(width, height);
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public EntityDimensions getDimensions() {
        return dimensions;
    }
}
