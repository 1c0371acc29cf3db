// Stand-in for NeoForge's LevelTickEvent: fired around a level's tick.
package net.neoforged.neoforge.event.tick;

import java.util.function.BooleanSupplier;

import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public abstract class LevelTickEvent extends Event {
    private final BooleanSupplier haveTime;
    private final Level level;

    protected LevelTickEvent(BooleanSupplier haveTime, Level level) {
        this.haveTime = haveTime;
        this.level = level;
    }

    /** Whether the server has time left in this tick for work that can wait. */
    public boolean hasTime() {
        return haveTime.getAsBoolean();
    }

    public Level getLevel() {
        return level;
    }

    /** Fired before the level ticks. */
    public static class Pre extends LevelTickEvent {
        public Pre(BooleanSupplier haveTime, Level level) {
            super(haveTime, level);
        }
    }
}
