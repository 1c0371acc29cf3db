/*
 * Holds one player's flight settings, the platform radius and a trail length that starts at 2,
 * plus one Platform per level. getOrCreatePlatformForLevel looks up the platform whose level
 * equals the given one and appends a new one, stamped with the current time, when none matches.
 * Callers outside the package see the platforms only through an unmodifiable view, while
 * same-package code can change the list directly or through addPlatform and removePlatform.
 */
package eu.syrevia.ananas.flywithnostalgia.retroflight.player;

import eu.syrevia.ananas.flywithnostalgia.retroflight.player.structure.Platform;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1937;

public class FlyingPlayer {
    private final UUID playerUUID;
    private int platformRadius;
    private int trailLength = 2;
    List<Platform> platforms = new LinkedList<>();

    public FlyingPlayer(UUID playerUUID, int platformRadius) {
        this.playerUUID = playerUUID;
        this.platformRadius = platformRadius;
    }

    public UUID getPlayerUUID() {
        return playerUUID;
    }

    public List<Platform> getPlatforms() {
        return Collections.unmodifiableList(platforms);
    }

    /**
     * Scans the list in order and returns the first platform whose level is equal, or null when
     * this player has none there; a second platform added for the same level through addPlatform
     * is never found here.
     */
    public Platform getPlatformForLevel(class_1937 level) {
        for (Platform platform : this.platforms) {
            if (platform.getLevel().equals(level)) {
                return platform;
            }
        }
        return null;
    }

    public Platform getOrCreatePlatformForLevel(class_1937 level) {
        Platform levelPlatform = this.getPlatformForLevel(level);
        if (levelPlatform == null) {
            Platform newPlatform = new Platform(level, LocalDateTime.now());
            this.platforms.add(newPlatform);
            return newPlatform;
        } else {
            return levelPlatform;
        }
    }

    public void setPlatformRadius(int platformRadius) {
        this.platformRadius = platformRadius;
    }

    public int getPlatformRadius() {
        return platformRadius;
    }

    protected void addPlatform(Platform platform) {
        this.platforms.add(platform);
    }

    protected void removePlatform(Platform platform) {
        this.platforms.remove(platform);
    }

    public int getTrailLength() {
        return this.trailLength;
    }

    /**
     * PlatformBuildingService.despawnPlatform divides by this value, so it must not be zero; a
     * larger value lets each decay pass remove fewer blocks.
     */
    public void setTrailLength(int trailLength) {
        this.trailLength = trailLength;
    }

}
