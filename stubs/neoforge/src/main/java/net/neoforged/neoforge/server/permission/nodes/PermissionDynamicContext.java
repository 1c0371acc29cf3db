// Stand-in for NeoForge's PermissionDynamicContext: extra context of a permission query (none is given here).
package net.neoforged.neoforge.server.permission.nodes;

public final class PermissionDynamicContext<T> {
}
