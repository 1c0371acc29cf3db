// Stand-in for Minecraft's ServerLevel: players are ticked by their connections.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /**
     * Looks up entities only; Minecraft also finds ender dragon parts.
     */
    public Entity getEntityOrPart(int id) {
        return getEntity(id);
    }

    public void tick() {
        for (Entity entity : getAllEntities()) {
            if (!(entity instanceof ServerPlayer) && !entity.isRemoved()) {
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }
}
