// Stand-in for Minecraft's SynchedEntityData: an entity's data kept in step with clients (none here).
package net.minecraft.network.syncher;

public class SynchedEntityData {
    public static class Builder {
    }
}
