// Stand-in for NeoForge's PermissionType: the kind of value a permission node holds.
package net.neoforged.neoforge.server.permission.nodes;

public record PermissionType<T>(Class<T> typeToken, String typeName) {
}
