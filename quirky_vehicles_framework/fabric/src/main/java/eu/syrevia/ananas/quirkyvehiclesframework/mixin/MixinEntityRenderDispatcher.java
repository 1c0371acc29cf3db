/*
 * Adds the parts of a multipart entity to the hitbox drawing of the entity render dispatcher,
 * running inside renderHitbox just before its getVehicle call. For each part it works out an
 * offset from the parent's coordinates to the part's, pushes a fresh pose, translates by that
 * offset and draws the part's box as a line box in one fixed colour. Entities that are not a
 * MultiPartEntity pass through untouched, and nothing is cancelled, so the rest of renderHitbox
 * still runs.
 */
package eu.syrevia.ananas.quirkyvehiclesframework.mixin;

import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.EntityPart;
import eu.syrevia.ananas.quirkyvehiclesframework.api.entity.MultiPartEntity;

import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_761;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_898.class)
public class MixinEntityRenderDispatcher {

    @Inject(method = "renderHitbox", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;getVehicle()Lnet/minecraft/world/entity/Entity;"))

    private static <T extends class_1297> void renderHitbox(class_4587 poseStack, class_4588 vertexBuffer, class_1297 entity, float red, float green, float blue, float alpha, CallbackInfo ci) {


        if (entity instanceof MultiPartEntity<?> multiPartEntity) {
            int partialTick = 1;
            // These are the parent's coordinates negated, so adding a part's coordinates below
            // leaves that part's offset from its parent.
            double offsetX = -class_3532.method_16436(partialTick, entity.field_6038, entity.method_23317());
            double offsetY = -class_3532.method_16436(partialTick, entity.field_5971, entity.method_23318());
            double offsetZ = -class_3532.method_16436(partialTick, entity.field_5989, entity.method_23321());


            for (EntityPart<? extends MultiPartEntity<?>, ?> collidablePart : multiPartEntity.getAllParts()) {

                // Each part gets its own push and pop, so translations do not pile up from one
                // part to the next.
                poseStack.method_22903();


                double interpolatedX = offsetX + class_3532.method_16436(partialTick, collidablePart.getOldX(), collidablePart.getCurrentX());
                double interpolatedY = offsetY + class_3532.method_16436(partialTick, collidablePart.getOldY(), collidablePart.getCurrentY());
                double interpolatedZ = offsetZ + class_3532.method_16436(partialTick, collidablePart.getOldZ(), collidablePart.getCurrentZ());


                poseStack.method_22904(interpolatedX, interpolatedY, interpolatedZ);

                // Shifting by minus the part's current coordinates makes the box relative to the
                // part itself, and the translation above then places it.
                class_238 partBoundingBox = collidablePart.getAABB().method_989(-collidablePart.getCurrentX(), -collidablePart.getCurrentY(), -collidablePart.getCurrentZ());
                class_761.method_22982(poseStack, vertexBuffer, partBoundingBox, 0.451F, 0.01F, 0.392F, 1.0F);

                poseStack.method_22909();
            }

        }
    }
}
