// Stand-in for NeoForge's PermissionAPI: answers the nodes gathered at server start from the
// console's perm lines, else from each node's default.
package net.neoforged.neoforge.server.permission;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.server.permission.events.PermissionGatherEvent;
import net.neoforged.neoforge.server.permission.nodes.PermissionDynamicContext;
import net.neoforged.neoforge.server.permission.nodes.PermissionNode;
import net.neoforged.neoforge.server.permission.nodes.PermissionTypes;

import standin.Grants;

public final class PermissionAPI {
    private static Collection<PermissionNode<?>> registeredNodes = List.of();

    @SuppressWarnings("unchecked")
    public static <T> T getPermission(ServerPlayer player, PermissionNode<T> node, PermissionDynamicContext<?>... context) {
        if (!registeredNodes.contains(node)) {
            throw new IllegalStateException("Permission node " + node.getNodeName() + " was queried but never registered");
        }
        Optional<Boolean> granted = node.getType() == PermissionTypes.BOOLEAN ? Grants.get(player.getUUID(), node.getNodeName()) : Optional.empty();
        return granted.isPresent() ? (T) granted.get() : node.getDefaultResolver().resolve(player, player.getUUID(), context);
    }

    /** Gathers the mods' nodes; called as the server starts. */
    public static void initializePermissionAPI() {
        registeredNodes = NeoForge.EVENT_BUS.post(new PermissionGatherEvent.Nodes()).getNodes();
    }
}
