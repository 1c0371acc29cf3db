// Stand-in for NeoForge's PermissionNode: a named permission with its type and its default.
package net.neoforged.neoforge.server.permission.nodes;

import net.minecraft.resources.ResourceLocation;

public final class PermissionNode<T> {
    private final String nodeName;
    private final PermissionType<T> type;
    private final PermissionResolver<T> defaultResolver;

    /** The node is named by the id's namespace and path joined with a dot. */
    public PermissionNode(ResourceLocation nodeName, PermissionType<T> type, PermissionResolver<T> defaultResolver) {
        this.nodeName = nodeName.getNamespace() + "." + nodeName.getPath();
        this.type = type;
        this.defaultResolver = defaultResolver;
    }

    public String getNodeName() {
        return nodeName;
    }

    public PermissionType<T> getType() {
        return type;
    }

    public PermissionResolver<T> getDefaultResolver() {
        return defaultResolver;
    }
}
