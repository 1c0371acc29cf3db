/*
 * Changes drowned behaviour in three places. While its behaviour goals are registered, the trident
 * search goal is inserted at priority 2. After every ranged attack the main hand is emptied, so
 * each held trident is thrown once. When a trident is created for the throw, a held trident
 * carrying an owner under the Constants key is thrown from that held stack, with its pickup mode
 * set and the owner UUID stored through ThrownTridentExtras. MixinAbstractArrow uses that UUID
 * when the trident hits a block.
 */
package eu.syrevia.ananas.onetridentthrowonly.mixin;

import eu.syrevia.ananas.onetridentthrowonly.Constants;
import eu.syrevia.ananas.onetridentthrowonly.component.OriginalTridentOwner;
import eu.syrevia.ananas.onetridentthrowonly.drowned.DrownedFindTridentGoal;
import eu.syrevia.ananas.onetridentthrowonly.entity.ThrownTridentExtras;

import java.util.Optional;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1355;
import net.minecraft.class_1551;
import net.minecraft.class_1665;
import net.minecraft.class_1685;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9323;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.Slice;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1551.class)
public class MixinDrowned {
    // Inserts the trident search goal at priority 2 and shifts every other goal down by one, in the
    // goal selector only: the slice ends where the target selector's goals begin
    @Redirect(
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/ai/goal/GoalSelector;addGoal(ILnet/minecraft/world/entity/ai/goal/Goal;)V"),
            slice = @Slice(to = @At(value = "FIELD", target = "targetSelector:Lnet/minecraft/world/entity/ai/goal/GoalSelector;", ordinal = 0)),
            method = "addBehaviourGoals"
    )
    public void addGoal(class_1355 instance, int priority, class_1352 goal) {
        // Example: goals registered at 0, 1, 2 and 3 end up at 1, 1, 3 and 4, with the search goal
        // at 2, so the goals passed at 0 and 1 share a level.
        if (priority == 1) {
            instance.method_6277(1, goal);

            // The mixin's this is always a class_1551 here; the pattern only gives a typed
            // reference for the goal's constructor.
            if (((Object) this instanceof class_1551 drowned)) {
                instance.method_6277(2, new DrownedFindTridentGoal(drowned, 1));
            }

        }
        else instance.method_6277(priority + 1, goal);
    }

    @Inject(at = @At("RETURN"), method = "performRangedAttack(Lnet/minecraft/world/entity/LivingEntity;F)V")
    public void performedRangedAttack(class_1309 target, float velocity, CallbackInfo ci) {
        if ((Object)this instanceof class_1551 drowned) {
            // Emptying the hand forces a new pickup before the next throw; MixinRangedAttackGoal
            // ends the attack goal once no trident is held.
            drowned.method_5673(class_1304.field_6173, class_1799.field_8037);
        }
    }

    @Redirect(
            method = "performRangedAttack(Lnet/minecraft/world/entity/LivingEntity;F)V",
            at = @At(value = "NEW", target = "(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/item/ItemStack;)Lnet/minecraft/world/entity/projectile/ThrownTrident;")
    )
    public class_1685 newTrident(class_1937 level, class_1309 shooter, class_1799 pickupItemStack) {
        if (shooter instanceof class_1551 drowned) {
            class_1799 mainHandItem = drowned.method_6118(class_1304.field_6173);

            // Damages the held item by 1 on every throw, before its custom data is read.
            mainHandItem.method_7970(1, shooter, class_1304.field_6173);

            // Get the item in his hand to see if this trident already has been in hands
            final class_9323 mainHandItemComponents = mainHandItem.method_57353();
            final class_9279 customData = mainHandItemComponents.method_58694(class_9334.field_49628);

            // A held item without custom data, or one that is not of type field_8547, falls
            // through to the ordinary trident at the end.
            if (customData != null && mainHandItem.method_31574(class_1802.field_8547)) {
                Optional<class_2487> lastTridentOwnerOptional = customData.method_57461().method_10562(Constants.RESOURCE_ORIGINAL_TRIDENT_OWNER.toString());

                // No recorded owner: throw an ordinary trident.
                if (lastTridentOwnerOptional.isEmpty()) {
                    return new class_1685(level, shooter, pickupItemStack);
                }

                class_2487 lastTridentOwner = lastTridentOwnerOptional.get();

                // A name or uuid missing from the nested tag gives a null field, so the stored
                // UUID can be null; MixinAbstractArrow then leaves the owner alone.
                OriginalTridentOwner originalTridentOwner = new OriginalTridentOwner(lastTridentOwner);
                // Made from the held stack rather than pickupItemStack, so the thrown entity is
                // built from the stack that carries the owner data.
                class_1685 thrownTrident = new class_1685(level, shooter, mainHandItem);
                ((AccessorMixinAbstractArrow) thrownTrident).setPickup(class_1665.class_1666.field_7593);

                // This holds once MixinThrownTrident is applied, since it makes every thrown
                // trident implement ThrownTridentExtras.
                if (thrownTrident instanceof ThrownTridentExtras thrownTridentExtras) {
                    thrownTridentExtras.oneTridentThrowOnly$setOriginalOwnerUUID(originalTridentOwner.playerUUID());
                }

                return thrownTrident;
            }
        }

        // Reached for shooters that are not drowned and for held items failing the check above.
        return new class_1685(level, shooter, pickupItemStack);
    }
}
