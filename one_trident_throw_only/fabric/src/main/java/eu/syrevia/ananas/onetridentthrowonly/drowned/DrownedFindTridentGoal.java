/*
 * Sends a mob whose main hand is empty to the nearest grounded trident, equips that trident's item
 * and marks it with the thrower. Both the start check and every tick call updateWantedLocation,
 * which picks a trident through getNearestTrident and asks the navigator for a path. On success it
 * caches the trident, the path and a within-reach flag in fields that start and tick then use.
 * When a player threw the trident, the equipped stack gets custom data naming that player under
 * the Constants key, which MixinDrowned reads when the mob throws it. The finished flag ends the
 * goal after one pickup attempt in reach.
 */
package eu.syrevia.ananas.onetridentthrowonly.drowned;

import eu.syrevia.ananas.onetridentthrowonly.Constants;
import eu.syrevia.ananas.onetridentthrowonly.component.OriginalTridentOwner;
import eu.syrevia.ananas.onetridentthrowonly.mixin.AccessorMixinAbstractArrow;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_11;
import net.minecraft.class_1304;
import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_1685;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9326;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public class DrownedFindTridentGoal extends class_1352 {
    private final class_1314 mob;
    /**
     * True when the mob's bounding box, grown by 1.25 on every side, contains the centre of the
     * trident's block; the tick only attempts a pickup while it is true.
     */
    private boolean targetWithinReach;
    /**
     * Overwritten only when a search succeeds; a failed search leaves the previous trident in
     * place.
     */
    class_1685 nearestTrident;
    /**
     * Set once a pickup attempt in reach is done, which makes the continue check fail; start
     * clears it.
     */
    private boolean finished;
    private final double speedModifier;
    private final class_1937 level;
    /**
     * Path cached by updateWantedLocation so start and tick can hand it to the navigator without
     * planning again.
     */
    private class_11 navigationPath;

    public DrownedFindTridentGoal(class_1314 mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.level = mob.method_73183();

        // Declares the control flag this goal holds, so the selector does not run another goal
        // needing that flag at the same time.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // A mob already holding something in its main hand never searches; the search also caches
        // the path that start depends on.
        if (!mob.method_6118(class_1304.field_6173).method_7960()) return false;
        return updateWantedLocation();
    }

    @Override
    public boolean method_6266() {
        // Running the start check again re-searches, so the goal also ends once the hand fills or
        // no reachable trident remains.
        return !finished && method_6264();
    }

    @Override
    public void method_6269() {
        this.finished = false;
        // Depends on the start check having just succeeded and filled navigationPath.
        mob.method_5942().method_6334(navigationPath, this.speedModifier);
    }

    @Override
    public void method_6268() {
        // Plans again every tick, so the mob follows a trident that moved or switches to a nearer
        // one.
        if (updateWantedLocation()) {
            mob.method_5942().method_6334(navigationPath, this.speedModifier);
        }

        if (targetWithinReach) {
            if (nearestTrident == null) return;

            final class_1799 candidate = nearestTrident.method_54759().method_7972();
            final class_1304 equipmentSlot = mob.method_32326(candidate);
            final class_1799 current = mob.method_6118(equipmentSlot);

            // Nothing is equipped unless the slot picked for this item is empty; finished is set
            // either way, so a full slot still ends the goal.
            if (current.method_7960()) {
                final class_1799 limitedCandidate = equipmentSlot.method_60610(candidate);
                mob.method_5673(equipmentSlot, limitedCandidate);

                // Remember the player who threw the trident so it can be returned to them later
                if (nearestTrident.method_24921() instanceof class_1657 owner) {
                    // The flat owner tag is nested under the Constants key, the layout that
                    // OBJECT_CODEC and MixinDrowned read back.
                    final class_2487 compoundTag = new class_2487();
                    final OriginalTridentOwner originalTridentOwner = new OriginalTridentOwner(owner.method_5477().getString(), owner.method_5667());
                    compoundTag.method_10566(Constants.RESOURCE_ORIGINAL_TRIDENT_OWNER.toString(), originalTridentOwner.getCompoundTag());

                    final class_9326 dataComponentsPatch = class_9326.method_57841()
                            .method_57854(class_9334.field_49628, class_9279.method_57456(compoundTag))
                            .method_57852();
                    limitedCandidate.method_57366(dataComponentsPatch);

                    mob.method_25939(equipmentSlot);
                    mob.method_5971();
                }

                mob.method_6103(nearestTrident, limitedCandidate.method_7947());
                nearestTrident.method_31472();
            }
            finished = true;
        }
    }

    /**
     * Returns true only when a trident is found and the navigator returns a path, with accuracy 1,
     * that reports it can reach the target; only then are the path, the reach flag and
     * nearestTrident overwritten.
     */
    private boolean updateWantedLocation() {
        final class_1685 nearestTrident = getNearestTrident();
        if (nearestTrident == null) return false;

        final class_2338 tridentBlockPos = nearestTrident.method_24515();
        final class_11 navigationPath = mob.method_5942().method_6348(tridentBlockPos, 1);

        if (navigationPath != null && navigationPath.method_21655()) {
            this.navigationPath = navigationPath;
            this.targetWithinReach = (
                    mob.method_5829()
                            .method_1014(1.25)
                            .method_1006(tridentBlockPos.method_46558())
            );

            this.nearestTrident = nearestTrident;

            return true;
        }

        return false;
    }

    /**
     * Scans trident entities inside the mob's box grown by 15 and keeps the closest one that is in
     * the ground, has more than one durability point left and passes the mob's method_6057 check;
     * returns null if none qualifies.
     */
    @Nullable
    private class_1685 getNearestTrident() {
        // Null when no player is within 10; then no distance cap applies to tridents.
        final class_1657 nearestPlayer = level.method_18460(mob, 10.0);
        final List<? extends class_1685> nearbyTridents = level.method_18467(
                class_1685.class,
                mob.method_5829().method_1014(15.0)
        );

        class_1685 nearestTrident = null;
        // Starting at Float.MAX_VALUE lets the first qualifying trident win the comparison below.
        float nearestTridentDistance = Float.MAX_VALUE;

        for (final class_1685 trident : nearbyTridents) {
            // Maximum minus damage taken: with a maximum of 100 and 99 taken this gives 1, which
            // fails the > 1 test, so nearly broken tridents are ignored.
            int durabilityLeft = trident.method_59958().method_7936() - trident.method_59958().method_7919();

            if (((AccessorMixinAbstractArrow) trident).callIsInGround() && durabilityLeft > 1 && mob.method_6057(trident)) {
                // A qualifying trident farther than the nearest player is skipped; a closer one
                // later in the list may still be chosen.
                if (nearestPlayer != null && mob.method_5739(trident) > mob.method_5739(nearestPlayer)) {
                    continue;
                }

                final float tridentDistance = mob.method_5739(trident);

                if (nearestTrident == null || tridentDistance < nearestTridentDistance) {
                    nearestTridentDistance = tridentDistance;
                    nearestTrident = trident;
                }
            }
        }

        return nearestTrident;
    }
}
