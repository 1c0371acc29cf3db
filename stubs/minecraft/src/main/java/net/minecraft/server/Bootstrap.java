// Stand-in for Minecraft's Bootstrap: fills the built-in registries.
package net.minecraft.server;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    public static void bootStrap() {
        Blocks.AIR.defaultBlockState();
        Items.AIR.getMaxDamage();
        EntityType.DROWNED.getDimensions();
    }
}
