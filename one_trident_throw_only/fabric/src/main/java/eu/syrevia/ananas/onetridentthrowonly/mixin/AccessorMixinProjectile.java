/*
 * Gives write access to two fields of class_1676; other code casts an instance to this interface
 * to call the setters.
 */
package eu.syrevia.ananas.onetridentthrowonly.mixin;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1676;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1676.class)
public interface AccessorMixinProjectile {
    /**
     * Mixin takes the target field from the setter name, so renaming a method changes which field
     * it writes.
     */
    @Accessor
    void setOwnerUUID(UUID ownerUUID);

    @Accessor
    void setCachedOwner(class_1297 owner);
}
