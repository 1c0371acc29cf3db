/*
 * Groups the blocks a player placed in one level, in insertion order, together with that level and
 * a creation time. getBlocks returns the live list, which PlatformBuildingService edits through
 * its iterator. addBlock does not reject duplicates, so callers check hasBlockPos first; that
 * check scans every entry, so its cost grows with the platform's size.
 */
package eu.syrevia.ananas.flywithnostalgia.retroflight.player.structure;

import java.time.LocalDateTime;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class Platform {
    private final class_1937 level;
    private final LocalDateTime creationTime;
    private final LinkedList<PlatformBlock> blocks = new LinkedList<>();

    public Platform(class_1937 level, LocalDateTime creationTime) {
        this.level = level;
        this.creationTime = creationTime;
    }

    public class_1937 getLevel() {
        return level;
    }

    public LocalDateTime getCreationTime() {
        return creationTime;
    }

    public List<PlatformBlock> getBlocks() {
        return blocks;
    }

    public void addBlock(PlatformBlock block) {
        this.blocks.add(block);
    }
    public void addBlocks(List<PlatformBlock> blocks) {
        this.blocks.addAll(blocks);
    }
    /**
     * Removes the first entry equal under record equality, which compares position, chunk and
     * previous state together.
     */
    public void removeBlock(PlatformBlock block) {
        this.blocks.remove(block);
    }

    public boolean hasBlockPos(class_2338 pos) {
        for (PlatformBlock block : this.blocks) {
            if (block.blockPosition().equals(pos)) {
                return true;
            }
        }
        return false;
    }

}
