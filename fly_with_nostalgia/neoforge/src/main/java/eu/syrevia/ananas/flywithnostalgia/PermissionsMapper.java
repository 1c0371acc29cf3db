/*
 * Builds one boolean permission node per identifier in Constants.PRIVILEGED_PERMISSIONS,
 * namespaced fly_with_nostalgia. The nodes are exposed keyed by identifier for lookup, or as a
 * collection for registration.
 */
package eu.syrevia.ananas.flywithnostalgia;

import java.util.Collection;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.server.permission.nodes.PermissionNode;
import net.neoforged.neoforge.server.permission.nodes.PermissionTypes;

import org.apache.commons.lang3.tuple.Pair;

public class PermissionsMapper {

  /**
   * Collectors.toMap throws IllegalStateException if an identifier repeats, which fails
   * construction. Each node's default resolver returns false, so a permission is denied unless a
   * permission handler grants it.
   */
  private final Map<String, PermissionNode<Boolean>> nodes = Constants.PRIVILEGED_PERMISSIONS.stream()
      .map(permissionIdentifier -> {
        PermissionNode<Boolean> node = new PermissionNode<>(
            ResourceLocation.fromNamespaceAndPath("fly_with_nostalgia", permissionIdentifier),
            PermissionTypes.BOOLEAN,
            (player, playerUUID, context) -> false
        );
        return Pair.of(permissionIdentifier, node);
      }).collect(Collectors.toMap(Pair::getKey, Pair::getValue));


  public Map<String, PermissionNode<Boolean>> getMappings() {
    if (this.nodes == null) {
      throw new IllegalStateException("Permissions mapper has not been initialized");
    }

    return this.nodes;
  }

  public Collection<PermissionNode<Boolean>> getNodes() {
    if (this.nodes == null) {
      throw new IllegalStateException("Permissions mapper has not been initialized");
    }

    return this.nodes.values();
  }

}
