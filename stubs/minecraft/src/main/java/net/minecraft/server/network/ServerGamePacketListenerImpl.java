// Stand-in for Minecraft's ServerGamePacketListenerImpl: takes moves, kicks who floats too long.
package net.minecraft.server.network;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import standin.LoaderHooks;

public class ServerGamePacketListenerImpl extends ServerCommonPacketListenerImpl {
    public static final int MAX_FLOATING_TICKS = 80;
    public ServerPlayer player;
    private boolean clientIsFloating;
    private int aboveGroundTickCount;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        super(server);
        this.player = player;
        player.connection = this;
    }

    @Override
    protected GameProfile playerProfile() {
        return player.getGameProfile();
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    public void tick() {
        player.doTick();
        // Only spectators are spared here; Minecraft also spares players who may fly, are gliding,
        // sleeping or riding, or when the server allows flight.
        if (clientIsFloating && !player.isSpectator()) {
            if (++aboveGroundTickCount > MAX_FLOATING_TICKS) {
                server.print(player.getName().getString() + " was kicked for floating too long!");
                disconnect(Component.translatable("multiplayer.disconnect.flying"));
            }
        } else {
            clientIsFloating = false;
            aboveGroundTickCount = 0;
        }
    }

    /** A move into blocks the player did not touch is refused. */
    public void handleMovePlayer(double x, double y, double z) {
        AABB box = player.getBoundingBox();
        Vec3 delta = new Vec3(x, y, z).subtract(player.position());
        if (isPlayerCollidingWithAnythingNew(player.level(), box, x, y, z)) {
            server.print(playerProfile().getName() + " moved wrongly!");
            return;
        }
        player.setDeltaMovement(delta);
        player.move(MoverType.PLAYER, delta);
        LoaderHooks.each(hooks -> hooks.playerMove(player));
        clientIsFloating = delta.y >= -0.03125 && !player.onGround() && noBlocksAround(player);
    }

    private boolean noBlocksAround(Entity entity) {
        return BlockPos.betweenClosedStream(entity.getBoundingBox().inflate(0.0625).expandTowards(0, -0.55, 0))
                .allMatch(pos -> entity.level().getBlockState(pos).isAir());
    }

    private boolean isPlayerCollidingWithAnythingNew(LevelReader level, AABB box, double x, double y, double z) {
        AABB moved = player.getDimensions(player.getPose()).makeBoundingBox(new Vec3(x, y, z)).inflate(-1.0E-5);
        // Treats every motion-blocking block as a full cube; Minecraft compares the blocks' real
        // collision shapes.
        return BlockPos.betweenClosedStream(moved)
                .anyMatch(pos -> level.getBlockState(pos).blocksMotion() && !new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1).intersects(box));
    }

    @Override
    public void onDisconnect(Component reason) {
        server.getPlayerList().remove(player);
    }
}
