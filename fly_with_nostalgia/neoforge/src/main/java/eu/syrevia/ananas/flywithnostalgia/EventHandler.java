/*
 * Hands NeoForge server events to the mod's platform-independent handlers and to RetroFlights
 * update scheduling. Jumps and movement ticks schedule a flight update for the player's UUID.
 * Level ticks, logouts and server shutdown go to the matching internal handler objects. The static
 * lastPlayerPositions map is the only state kept here: ticks fill it, a logout removes one entry
 * and the server stopping clears it.
 */
package eu.syrevia.ananas.flywithnostalgia;

import eu.syrevia.ananas.flywithnostalgia.retroflight.command.FlyCommand;
import eu.syrevia.ananas.flywithnostalgia.retroflight.event.PlayerLeaveEventInternal;
import eu.syrevia.ananas.flywithnostalgia.retroflight.event.ServerStoppingEventInternal;
import eu.syrevia.ananas.flywithnostalgia.retroflight.event.SessionEndEventInternal;
import eu.syrevia.ananas.flywithnostalgia.retroflight.event.WorldTickEventInternal;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.server.permission.events.PermissionGatherEvent;
import net.neoforged.neoforge.server.permission.nodes.PermissionNode;

public class EventHandler {

    static WorldTickEventInternal worldTickEventInternal = new WorldTickEventInternal();
    static ServerStoppingEventInternal serverStoppingEventInternal = new ServerStoppingEventInternal();
    static SessionEndEventInternal sessionEndEventInternal = new SessionEndEventInternal();
    static PlayerLeaveEventInternal playerLeaveEventInternal = new PlayerLeaveEventInternal();

    /**
     * Last seen position per player UUID. An entry lives from the player's first server tick until
     * logout or server stop.
     */
    static HashMap<UUID, Vec3> lastPlayerPositions = new HashMap<>();
    @SubscribeEvent
    public static void onCommandRegister(RegisterCommandsEvent event) {
        FlyCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public static void onPermissionNodesRegister(PermissionGatherEvent.Nodes event) {
        // Copied into a wildcard-typed HashSet because addNodes expects
        // Collection<PermissionNode<?>>. Java's invariant generics do not let a
        // Collection<PermissionNode<Boolean>> be passed there directly.
        Collection<PermissionNode<?>> genericPermissionNodes = new HashSet<>(FlyWithNostalgia.permissionsMapper.getNodes());
        event.addNodes(genericPermissionNodes);
    }

    @SubscribeEvent
    public static void onLivingJump(LivingEvent.LivingJumpEvent event) {
        LivingEntity entity = event.getEntity();
        if(entity.level().isClientSide()) return;
        if(!(entity instanceof Player player)) {
            return;
        }
        RetroFlights.scheduleUpdate(player.getUUID());
    }

    @SubscribeEvent
    public static void onPlayerEvent(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if(player.isLocalPlayer() || player.level().isClientSide() || !player.isAffectedByFluids()) return;
        // Only schedule an update when the player has actually moved since the last tick
        Vec3 lastPosition = lastPlayerPositions.get(player.getUUID());
        // A missing entry means this is the player's first server tick since joining, so it always
        // schedules. Vec3 equality compares exact coordinates, so a player standing still
        // schedules nothing, while any change, even a fraction of a block, stores the new position
        // and schedules an update.
        if(lastPosition == null || !player.position().equals(lastPosition)) {
            lastPlayerPositions.put(player.getUUID(), player.position());
            RetroFlights.scheduleUpdate(player.getUUID());
        }

    }

    @SubscribeEvent
    public static void onPlayerLeave(PlayerEvent.PlayerLoggedOutEvent event) {
        Player player = event.getEntity();
        if(player.isLocalPlayer() || player.level().isClientSide()) return;
        // The leave handler runs before the entry is dropped. Removing the entry keeps the map
        // from growing with departed players, and it makes a rejoin count as movement.
        playerLeaveEventInternal.onPlayerLeave(event.getEntity().getUUID());
        lastPlayerPositions.remove(event.getEntity().getUUID());
    }

    @SubscribeEvent
    public static void onWorldTick(LevelTickEvent.Pre event) {
        Level level = event.getLevel();
        // Level ticks are forwarded only on the server, and only when hasTime reports true.
        if(level.isClientSide() || !event.hasTime()) return;
        worldTickEventInternal.onWorldTick(level);
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        serverStoppingEventInternal.onServerStopping();
    }

    @SubscribeEvent
    public static void onSessionEnd(ServerStoppedEvent event) {
        // The map is static, so it outlives one server; clearing it keeps positions from one
        // session out of the next.
        lastPlayerPositions.clear();
        sessionEndEventInternal.onSessionEnd();
    }

}
