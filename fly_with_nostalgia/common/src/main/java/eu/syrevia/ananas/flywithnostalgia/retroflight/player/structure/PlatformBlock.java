/*
 * Records where a platform block was placed, its chunk, and the state it replaced, restored on
 * removal.
 */
package eu.syrevia.ananas.flywithnostalgia.retroflight.player.structure;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public record PlatformBlock(
        class_2338 blockPosition,
        class_1923 chunkPosition,
        class_2680 previousBlockState) {
}
