// Stand-in for Minecraft's EntitySelector.
package net.minecraft.commands.arguments.selector;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public record EntitySelector(char type, String playerName) {

    public List<ServerPlayer> findPlayers(CommandSourceStack source) {
        List<ServerPlayer> players = source.getServer().getPlayerList().getPlayers();
        return switch (type) {
            case 'a' -> players;
            case 's' -> source.getPlayer() == null ? List.of() : List.of(source.getPlayer());
            // With no entity every distance is 0 and the first player wins; Minecraft's measures
            // from the source's position.
            case 'p' -> players.stream().min(Comparator.comparingDouble(p -> source.getEntity() == null ? 0 : p.position().distanceToSqr(source.getEntity().position()))).stream().toList();
            case 'r' -> players.isEmpty() ? List.of() : List.of(players.get((int) (Math.random() * players.size())));
            default -> players.stream().filter(p -> p.getGameProfile().getName().equalsIgnoreCase(playerName)).toList();
        };
    }

}
