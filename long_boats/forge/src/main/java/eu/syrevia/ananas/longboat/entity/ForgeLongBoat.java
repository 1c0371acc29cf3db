package eu.syrevia.ananas.longboat.entity;

import eu.syrevia.ananas.quirkyvehiclesframework.forge.entity.MultiPartForgeEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.entity.PartEntity;

/**
 * The Forge long boat: its parts are Forge part entities, and a seat's steering goes to the server
 * through the framework's Forge channel.
 */
public class ForgeLongBoat extends LongBoat<PartEntity<? extends Entity>> implements MultiPartForgeEntity {
    public ForgeLongBoat(EntityType<? extends LongBoat<?>> entityType, Level level) {
        super(entityType, level);
    }

    public ForgeLongBoat(EntityType<? extends LongBoat<?>> entityType, Level level, double x, double y, double z) {
        super(entityType, level, x, y, z);
    }
}
