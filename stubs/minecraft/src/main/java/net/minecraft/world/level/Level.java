// Stand-in for Minecraft's Level: a flat world, stone up to y 63, that keeps changed blocks and its entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.AbortableIterationConsumer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelReader {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(ResourceLocation.withDefaultNamespace("dimension"), ResourceLocation.withDefaultNamespace("overworld"));
    public static final int GROUND_TOP = 63;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final ResourceKey<Level> dimension;
    private final boolean clientSide;
    protected final List<Entity> entities = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, (pos.getY() <= GROUND_TOP ? Blocks.STONE : Blocks.AIR).defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and nothing is notified; the game's also returns false for an
        // unchanged block or one out of height.
        blocks.put(pos, state);
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    public LevelChunk getChunkAt(BlockPos pos) {
        // A new chunk object each call, where the game gives the loaded one.
        return new LevelChunk(new ChunkPos(pos));
    }

    public List<? extends Player> players() {
        return entities.stream().filter(entity -> entity instanceof Player).map(entity -> (Player) entity).toList();
    }

    public Player getPlayerByUUID(UUID uuid) {
        return players().stream().filter(player -> player.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    /** Any distance when it is negative. */
    public Player getNearestPlayer(Entity entity, double distance) {
        return players().stream().filter(player -> !player.isSpectator() && (distance < 0 || player.distanceToSqr(entity) < distance * distance))
                .min(Comparator.comparingDouble(player -> player.distanceToSqr(entity))).orElse(null);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        // Spectators are kept, unlike the game's, which leaves them out.
        return entities.stream().filter(entity -> type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box)).map(type::cast).toList();
    }

    public boolean addFreshEntity(Entity entity) {
        // Always added, even twice; the game refuses an entity whose UUID is already present.
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public Entity getEntity(int id) {
        return entities.stream().filter(entity -> entity.getId() == id).findFirst().orElse(null);
    }

    public List<Entity> getAllEntities() {
        return entities.stream().filter(entity -> !entity.isRemoved()).toList();
    }

    protected LevelEntityGetter<Entity> getEntities() {
        return new LevelEntityGetter<>() {
            @Override
            public void get(AABB box, Consumer<Entity> output) {
                getAllEntities().stream().filter(entity -> entity.getBoundingBox().intersects(box)).forEach(output);
            }

            @Override
            public <U extends Entity> void get(EntityTypeTest<Entity, U> test, AABB box, AbortableIterationConsumer<U> output) {
                for (Entity entity : getAllEntities()) {
                    U cast = entity.getBoundingBox().intersects(box) ? test.tryCast(entity) : null;
                    if (cast != null && output.accept(cast).shouldAbort()) {
                        return;
                    }
                }
            }
        };
    }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> found = new ArrayList<>();
        getEntities().get(box, entity -> {
            if (entity != except && predicate.test(entity)) {
                found.add(entity);
            }
        });
        return found;
    }

    public <T extends Entity> List<T> getEntities(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        getEntities(test, box, predicate, found, Integer.MAX_VALUE);
        return found;
    }

    public <T extends Entity> void getEntities(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> predicate, List<? super T> output, int maxResults) {
        getEntities().get(test, box, entity -> addMatchingEntity(predicate, output, maxResults, test, entity));
    }

    /** The game's also reads the test, for its dragon's parts. */
    private static <T extends Entity> AbortableIterationConsumer.Continuation addMatchingEntity(Predicate<? super T> predicate, List<? super T> output, int maxResults, EntityTypeTest<Entity, T> test, T entity) {
        if (predicate.test(entity)) {
            output.add(entity);
            if (output.size() >= maxResults) {
                return AbortableIterationConsumer.Continuation.ABORT;
            }
        }
        return AbortableIterationConsumer.Continuation.CONTINUE;
    }
}
