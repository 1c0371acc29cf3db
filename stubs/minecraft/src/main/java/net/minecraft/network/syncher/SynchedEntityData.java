// Stand-in for Minecraft's SynchedEntityData (none is kept here).
package net.minecraft.network.syncher;

public class SynchedEntityData {
    public static class Builder {
    }
}
