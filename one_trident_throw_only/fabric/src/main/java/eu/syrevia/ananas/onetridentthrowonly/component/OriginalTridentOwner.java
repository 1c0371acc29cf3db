/*
 * Records the player who threw a trident as a name and a UUID, and carries the codecs and tag
 * helpers that move that pair in and out of an item's custom data. DrownedFindTridentGoal builds
 * one from the thrower and nests getCompoundTag's output under the Constants key when a mob picks
 * the trident up. MixinDrowned reads that nested tag back through the tag constructor to restore
 * the UUID on the trident it throws. The flat layout uses the "name" and "uuid" keys throughout;
 * only CODEC differs.
 */
package eu.syrevia.ananas.onetridentthrowonly.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import eu.syrevia.ananas.onetridentthrowonly.Constants;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_4844;
import net.minecraft.class_5699;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9279;
import net.minecraft.class_9323;
import net.minecraft.class_9334;

public record OriginalTridentOwner(String name, UUID playerUUID) {
    private static final String DATA_NAME_TAG = "name";
    private static final String DATA_UUID_TAG = "uuid";

    /**
     * Stores the UUID under "id", unlike INNER_OBJECT_CODEC and the tag helpers, which use "uuid";
     * data in one layout does not decode with the other.
     */
    public static final Codec<OriginalTridentOwner> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    class_5699.field_49183.fieldOf(DATA_NAME_TAG).forGetter(OriginalTridentOwner::name),
                    class_4844.field_25122.fieldOf("id").forGetter(OriginalTridentOwner::playerUUID)
            ).apply(instance, OriginalTridentOwner::new));

    /**
     * Flat layout matching getCompoundTag and the tag constructor, with the name under "name" and
     * the UUID under "uuid"; OBJECT_CODEC wraps it in one more level.
     */
    private static final MapCodec<OriginalTridentOwner> INNER_OBJECT_CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                    class_5699.field_49183.fieldOf(DATA_NAME_TAG).forGetter(OriginalTridentOwner::name),
                    class_4844.field_25122.fieldOf(DATA_UUID_TAG).forGetter(OriginalTridentOwner::playerUUID)
            ).apply(instance, OriginalTridentOwner::new));

    /**
     * Nests the name and "uuid" fields inside an object of the surrounding data, under the key
     * DrownedFindTridentGoal writes.
     */
    public static final MapCodec<OriginalTridentOwner> OBJECT_CODEC = INNER_OBJECT_CODEC.fieldOf(Constants.RESOURCE_ORIGINAL_TRIDENT_OWNER.toString());

    /**
     * Network form: the name is written first and the UUID second, and decoding reads them in the
     * same order into the canonical constructor.
     */
    public static final class_9139<ByteBuf, OriginalTridentOwner> STREAM_CODEC = class_9139.method_56435(
            class_9135.field_48554,
            OriginalTridentOwner::name,
            class_4844.field_48453,
            OriginalTridentOwner::playerUUID,
            OriginalTridentOwner::new
    );

    /**
     * Reads the flat layout written by getCompoundTag; a missing or unreadable key yields null for
     * that component instead of throwing, so the result can hold a null name or a null UUID.
     */
    public OriginalTridentOwner(class_2487 compoundTag) {
        this(
                compoundTag.method_10558(DATA_NAME_TAG).orElse(null),
                compoundTag.method_67491(DATA_UUID_TAG, class_4844.field_25122).orElse(null)
        );
    }

    /**
     * Ignores this record's own fields and reads the owner from the given stack instead. Returns
     * null when the stack has no custom data component, when that data is empty, or when the
     * nested key is absent or fails to decode.
     */
    public OriginalTridentOwner getOriginalOwner(class_1799 stack) {
        class_9323 itemComponents = stack.method_57353();
        final class_9279 customData = itemComponents.method_58694(class_9334.field_49628);

        if (customData == null || customData.method_57458()) {
            return null;
        }

        // Expects the owner under the Constants.RESOURCE_ORIGINAL_TRIDENT_OWNER key, in the OBJECT_CODEC layout.
        return customData.method_57461().method_67487(OriginalTridentOwner.OBJECT_CODEC).orElse(null);
    }

    /**
     * Custom data here holds the flat name/uuid tag at its top level, the same tag getCompoundTag
     * returns, without the Constants key around it.
     */
    public class_9323 getComponentMap() {
        class_2487 compoundTag = new class_2487();

        compoundTag.method_10582(DATA_NAME_TAG, this.name);
        compoundTag.method_67494(DATA_UUID_TAG, class_4844.field_25122, this.playerUUID);

        return class_9323.method_57827()
                .method_57840(class_9334.field_49628, class_9279.method_57456(compoundTag))
                .method_57838();
    }

    /**
     * A new flat tag on each call; DrownedFindTridentGoal places it under the Constants key, which
     * yields the nested layout that OBJECT_CODEC and MixinDrowned read.
     */
    public class_2487 getCompoundTag() {
        class_2487 compoundTag = new class_2487();

        compoundTag.method_10582(DATA_NAME_TAG, this.name);
        compoundTag.method_67494(DATA_UUID_TAG, class_4844.field_25122, this.playerUUID);

        return compoundTag;
    }
}
