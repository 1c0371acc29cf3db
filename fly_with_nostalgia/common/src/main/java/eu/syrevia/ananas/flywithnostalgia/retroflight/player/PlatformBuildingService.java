/*
 * Builds, trims and tears down the block platforms recorded for a FlyingPlayer, each centred on
 * the position below the player. spawnPlatform fills a disc of the player's radius at that height,
 * placing one fixed block on eligible positions and recording each replaced state in the level's
 * Platform. removePlatformInProximity clears nearby blocks in a height band, despawnPlatform
 * randomly decays blocks outside the player's current disc, and removePlatform clears everything.
 * Every removal goes through restorePlatformBlock with the caller's iterator over the platform's
 * live block list.
 */
package eu.syrevia.ananas.flywithnostalgia.retroflight.player;

import eu.syrevia.ananas.flywithnostalgia.retroflight.player.structure.Platform;
import eu.syrevia.ananas.flywithnostalgia.retroflight.player.structure.PlatformBlock;

import java.util.Iterator;
import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

public class PlatformBuildingService {

    public static void spawnPlatform(FlyingPlayer flyingPlayer, class_1937 level) {

        class_1657 player = level.method_18470(flyingPlayer.getPlayerUUID());
        // The lookup happens before getOrCreatePlatformForLevel, so without the player in this
        // level nothing is built and no platform is created.
        if (player == null) {
            return;
        }
        class_2338 belowPlayerBlockPos = player.method_24515().method_10074();

        // Add blocks to the correct platform
        Platform levelPlatform = flyingPlayer.getOrCreatePlatformForLevel(level);

        int radius = flyingPlayer.getPlatformRadius();
        // Walks the square of side 2*radius+1 and keeps only points inside the disc: radius 2
        // keeps 13 positions, including (2,0) since 4 <= 4 but not (2,1) since 5 > 4; radius 0
        // keeps just the centre.
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                // Ignore the blocks radius outside the trails radius
                if (square(x) + square(z) > square(radius)) {
                    continue;
                }
                class_2338 platformBlockPosition = belowPlayerBlockPos.method_10069(x, 0, z);
                class_2680 floorState = level.method_8320(platformBlockPosition);
                // Only build over air, or over a fluid whose shape has no height
                if (!floorState.method_26215()
                        && (floorState.method_26227().method_15769()
                        || floorState.method_26227().method_15758(level, platformBlockPosition).method_10214() != 0.0)) {
                    continue;
                }

                // Ignore if the block is already part of the platform
                if (levelPlatform.hasBlockPos(platformBlockPosition)) {
                    continue;
                }

                // Save the block state, and the chunk, where the block will be placed
                class_1923 chunkPos = level.method_8500(platformBlockPosition).method_12004();
                // floorState was read before this call, so the state stored in the PlatformBlock
                // is the one the platform block replaced, not the platform block itself.
                level.method_8652(platformBlockPosition, class_2246.field_10033.method_9564(), 2);
                PlatformBlock platformBlock = new PlatformBlock(platformBlockPosition, chunkPos, floorState);

                // Add the block to the list of trail blocks from that player
                levelPlatform.addBlock(platformBlock);
            }
        }

    }

    public static void removePlatformInProximity(FlyingPlayer flyingPlayer, class_1937 level) {
        class_1657 player = level.method_18470(flyingPlayer.getPlayerUUID());
        if (player == null) {
            return;
        }
        class_2338 belowPlayerBlockPos = player.method_24515().method_10074();

        // Only blocks whose y lies between lowerBound and upperBound inclusive are considered; the
        // rest stay recorded and in place.
        int lowerBound = belowPlayerBlockPos.method_10264();
        int upperBound = belowPlayerBlockPos.method_30513(class_2350.class_2351.field_11052, 4).method_10264();

        int radius = flyingPlayer.getPlatformRadius();
        // If the player has no platform in this level, an empty one is created and registered here
        // and the loop below does nothing.
        Platform platform = flyingPlayer.getOrCreatePlatformForLevel(level);

        // Find blocks with a compatible y value
        Iterator<PlatformBlock> platformBlockIterator = platform.getBlocks().iterator();
        while (platformBlockIterator.hasNext()) {
            PlatformBlock platformBlock = platformBlockIterator.next();
            if (platformBlock.blockPosition().method_10264() < lowerBound
                    || platformBlock.blockPosition().method_10264() > upperBound) {
                continue;
            }
            // Calculate projected distance onto the ground
            class_2338 platformBlockPosition = platformBlock.blockPosition();
            class_2338 layerRelativePlayerPosition = belowPlayerBlockPos.method_33096(platformBlockPosition.method_10264());
            int dx = platformBlockPosition.method_10263() - layerRelativePlayerPosition.method_10263();
            int dz = platformBlockPosition.method_10260() - layerRelativePlayerPosition.method_10260();

            // Uses the same disc as spawnPlatform, since sqrt(dx*dx + dz*dz) > radius exactly when
            // dx*dx + dz*dz > radius*radius; with radius 2, dx 2 and dz 1 give about 2.24 and are
            // skipped.
            if (Math.sqrt(dx * dx + dz * dz) > radius) {
                continue;
            }

            restorePlatformBlock(platform, platformBlockIterator, platformBlock);

        }
    }

    public static void despawnPlatform(FlyingPlayer flyingPlayer, Platform platform, class_1937 level) {
        int removals = 0;
        // blocksLeft starts at the full size, including blocks that will be spared near the
        // player, and drops by one per removal.
        int blocksLeft = platform.getBlocks().size();
        int radius = flyingPlayer.getPlatformRadius();
        Random randomDecay = new Random();

        // Checked after the size is read; with no player in this level, no block decays in this
        // call.
        class_1657 player = level.method_18470(flyingPlayer.getPlayerUUID());
        if (player == null) {
            return;
        }
        class_2338 belowPlayerBlockPos = player.method_24515().method_10074();

        Iterator<PlatformBlock> platformBlockIterator = platform.getBlocks().iterator();
        while (platformBlockIterator.hasNext()) {
            PlatformBlock platformBlock = platformBlockIterator.next();
            class_2338 blockPos = platformBlock.blockPosition();

            // Ignore all that are block on the same level, and next to the player
            if (blockPos.method_10264() == belowPlayerBlockPos.method_10264()
                    && square(blockPos.method_10263() - belowPlayerBlockPos.method_10263())
                    + square(blockPos.method_10260() - belowPlayerBlockPos.method_10260()) <= radius * radius) {
                continue;
            }

            // Each remaining block decays with a chance of one half
            if (!randomDecay.nextBoolean()) {
                continue;
            }

            restorePlatformBlock(platform, platformBlockIterator, platformBlock);
            removals++;
            blocksLeft--;

            // Integer division, so the pass stops once removals exceed blocksLeft / trailLength:
            // with 20 blocks and trailLength 2, the sixth removal gives 6 > 14/2 = 7, false, and
            // the seventh gives 7 > 13/2 = 6, true, so at most 7 blocks go per call. If the limit
            // is never reached, the pass ends after one walk of the list.
            if (removals > (blocksLeft / flyingPlayer.getTrailLength())) {
                return;
            }

        }

    }

    /**
     * Restores every recorded block and empties the list, but the Platform stays registered in its
     * FlyingPlayer.
     */
    public static void removePlatform(Platform platform) {
        Iterator<PlatformBlock> platformBlockIterator = platform.getBlocks().iterator();
        while (platformBlockIterator.hasNext()) {
            PlatformBlock platformBlock = platformBlockIterator.next();
            restorePlatformBlock(platform, platformBlockIterator, platformBlock);
        }
    }

    /**
     * Restores in the platform's own level. The entry is removed through the caller's iterator,
     * which lets the live list change during iteration, and it is dropped even when the block no
     * longer matches, so whatever replaced the platform block is kept.
     */
    private static void restorePlatformBlock(Platform platform, Iterator<PlatformBlock> platformBlockIterator, PlatformBlock platformBlock) {
        // Only restore if the placed platform block is still there
        if (platform.getLevel().method_8320(platformBlock.blockPosition()).method_27852(class_2246.field_10033)) {
            platform.getLevel().method_8501(platformBlock.blockPosition(), platformBlock.previousBlockState());
        }
        // Remove block from list
        platformBlockIterator.remove();
    }

    private static int square(int x) {
        return x*x;
    }

}
