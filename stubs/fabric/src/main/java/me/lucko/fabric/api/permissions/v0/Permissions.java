// Stand-in for lucko's fabric-permissions-api: answers from the nodes the console's perm lines set.
package me.lucko.fabric.api.permissions.v0;

import net.minecraft.world.entity.Entity;

import standin.Grants;

public interface Permissions {
    static boolean check(Entity entity, String permission) {
        return Grants.get(entity.getUUID(), permission).orElse(false);
    }
}
