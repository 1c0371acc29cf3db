/*
 * Binds the shared long boat to NeoForge. Both constructors pass straight to LongBoat, and the
 * single steering hook sends the seat number and its inputs to the server as a
 * ServerboundLongBoatSteeringPayload through PacketDistributor.
 */
package eu.syrevia.ananas.longboat.entity;

import eu.syrevia.ananas.longboat.packet.ServerboundLongBoatSteeringPayload;
import eu.syrevia.ananas.quirkyvehiclesframework.controls.SharedVehicleControls;
import eu.syrevia.ananas.quirkyvehiclesframework.neoforge.api.entity.MultiPartNeoForgeEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.entity.PartEntity;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The NeoForge long boat: its parts are NeoForge part entities, and a seat's steering goes to the
 * server as the mod's own payload.
 */
public class NeoForgeLongBoat extends LongBoat<PartEntity<? extends Entity>> implements MultiPartNeoForgeEntity {
    public NeoForgeLongBoat(EntityType<? extends LongBoat<?>> entityType, Level level) {
        super(entityType, level);
    }

    public NeoForgeLongBoat(EntityType<? extends LongBoat<?>> entityType, Level level, double x, double y, double z) {
        super(entityType, level, x, y, z);
    }

    /**
     * The seat index goes out as given. The NeoForge test sends seat 4 for a boat that lacks it
     * and expects no effect.
     */
    @Override
    protected void sendSteeringUpdate(int seat, SharedVehicleControls.Inputs inputs) {
        PacketDistributor.sendToServer(new ServerboundLongBoatSteeringPayload(seat, inputs));
    }
}
