/*
 * Implements the fly command: buildCommand declares three optional arguments (target players,
 * radius, enable flag), and execute maps whichever were supplied onto a toggle, an enable or a
 * disable of flight through RetroFlights. Each of those helpers counts how many targets ended up
 * enabled and disabled in a TargetsStats and hands it to provideResultFeedback, which sends the
 * sender one translated summary. Targets and radius each need their own permission, while the
 * enable flag needs none.
 */
package eu.syrevia.ananas.flywithnostalgia.command;

import eu.syrevia.ananas.flywithnostalgia.Constants;
import eu.syrevia.ananas.flywithnostalgia.RetroFlights;

import java.util.Collection;
import java.util.Optional;
import java.util.Set;

import net.kyori.adventure.text.Component;

import org.spongepowered.api.command.Command;
import org.spongepowered.api.command.CommandExecutor;
import org.spongepowered.api.command.CommandResult;
import org.spongepowered.api.command.exception.CommandException;
import org.spongepowered.api.command.parameter.CommandContext;
import org.spongepowered.api.command.parameter.Parameter;
import org.spongepowered.api.entity.living.player.server.ServerPlayer;

public class FlyCommandExecutor implements CommandExecutor {

    /**
     * Radius passed to RetroFlights whenever the sender gives none.
     */
    static int DEFAULT_RADIUS = 3;

    /**
     * The target argument is only accepted from senders holding the target permission; the radius
     * argument below is gated the same way by its own permission.
     */
    Parameter.Value<ServerPlayer> playersParameter = Parameter.player()
            .key("players")
            .requiredPermission(Constants.namespaced(Constants.PERMISSION_USE_FLY_COMMAND_ON_TARGET))
            .optional()
            .build();
    Parameter.Value<Integer> radiusParameter = Parameter.integerNumber()
            .key("radius")
            .requiredPermission(Constants.namespaced(Constants.PERMISSION_USE_FLY_COMMAND_CUSTOM_RADIUS))
            .optional()
            .build();
    Parameter.Value<Boolean> enableParameter = Parameter.bool()
            .key("enable")
            .optional()
            .build();

    public Command.Parameterized buildCommand() {
        return Command.builder()
                .executor(this)
                .shortDescription(Component.translatable("commands.fly_with_nostalgia.fly.description"))
                .executionRequirements(context -> context.cause().root() instanceof ServerPlayer)
                .permission(Constants.namespaced("command.fly"))
                .terminal(true)
                .addParameters(
                        this.playersParameter,
                        this.radiusParameter,
                        this.enableParameter
                )
                .build();
    }

    @Override
    public CommandResult execute(CommandContext context) throws CommandException {
        Collection<? extends ServerPlayer> players = context.all(this.playersParameter);
        Optional<Integer> radiusOptional = context.one(this.radiusParameter);
        Optional<Boolean> enableOptional = context.one(this.enableParameter);

        // Branches are tried in order, each assuming the earlier ones failed; for example fly 5
        // true has no targets, radius 5 and enable true, so it skips every branch up to the last
        // and enables flight for the sender with radius 5, while fly 5 stops at the third branch
        // and toggles the sender's own flight with radius 5.
        if (players.isEmpty() && radiusOptional.isEmpty() && enableOptional.isEmpty()) {
            // "fly"
            if (context.subject() instanceof ServerPlayer serverPlayer) {
                // With no arguments the sender's own flight is toggled at the default radius; a
                // non-player subject falls through to the error result.
                toggleForPlayers(context, Set.of(serverPlayer), DEFAULT_RADIUS);
                return CommandResult.success();
            }
        } else if (radiusOptional.isEmpty() && enableOptional.isEmpty()) {
            // "fly <player>"
            toggleForPlayers(context, players, DEFAULT_RADIUS);
            return CommandResult.success();
        } else if (enableOptional.isEmpty()) {
            // "fly <player> <radius>" OR "fly <radius>"
            toggleForPlayers(context, players.isEmpty() ? Set.of((ServerPlayer) context.subject()) : players, radiusOptional.get());
            return CommandResult.success();
        } else if (players.isEmpty() && radiusOptional.isEmpty()) {
            // "fly <true|false>"
            if (context.subject() instanceof ServerPlayer serverPlayer){
                if (enableOptional.get()) {
                    enableForPlayers(context, Set.of(serverPlayer), DEFAULT_RADIUS);
                }
                else {
                    disableForPlayers(context, Set.of(serverPlayer));
                }
            }
            return CommandResult.success();
        } else if (!players.isEmpty()) {
            // "fly <player> [<radius>] <true|false>"
            if (enableOptional.get()) {
                // The radius is optional in this form; without it the default of 3 is used, and
                // when the flag is false any given radius is ignored.
                enableForPlayers(context, players, radiusOptional.orElse(DEFAULT_RADIUS));
            }
            else {
                disableForPlayers(context, players);
            }
            return CommandResult.success();
        } else if (context.subject() instanceof ServerPlayer serverPlayer) {
            // "fly <radius> <true|false>"
            if (enableOptional.get()) {
                enableForPlayers(context, Set.of(serverPlayer), radiusOptional.get());
            }
            else {
                disableForPlayers(context, Set.of(serverPlayer));
            }
            return CommandResult.success();
        }

        // Reached only when the no-argument form, or a radius plus flag without targets, comes
        // from a subject that is not a server player.
        return CommandResult.error(Component.translatable("commands.fly_with_nostalgia.fly.unknown_arguments_combination"));
    }

    private void toggleForPlayers(CommandContext context, Collection<? extends ServerPlayer> players, int radius) {
        TargetsStats stats = new TargetsStats();

        // Each target is flipped on its own state, so a mixed group ends partly enabled and partly
        // disabled; three targets of which two are flying give enabled 1 and disabled 2.
        for (ServerPlayer player : players) {
            if(RetroFlights.isPlayerFlying(player.uniqueId())) {
                RetroFlights.disablePlayerFlying(player.uniqueId());
                stats.disabled++;
            } else {
                // The radius only matters when flight is switched on; disabling takes no radius.
                RetroFlights.enablePlayerFlying(player.uniqueId(), radius);
                stats.enabled++;
            }
        }

        provideResultFeedback(context, players, stats);
    }

    private void enableForPlayers(CommandContext context, Collection<? extends ServerPlayer> players, int radius) {
        TargetsStats stats = new TargetsStats();

        for (ServerPlayer player : players) {
            // Enabling does not check the current state, so an already flying player is enabled
            // again with the given radius and still counted as enabled.
            RetroFlights.enablePlayerFlying(player.uniqueId(), radius);
            stats.enabled++;
        }

        provideResultFeedback(context, players, stats);
    }

    private void disableForPlayers(CommandContext context, Collection<? extends ServerPlayer> players) {
        TargetsStats stats = new TargetsStats();

        for (ServerPlayer player : players) {
            RetroFlights.disablePlayerFlying(player.uniqueId());
            stats.disabled++;
        }

        provideResultFeedback(context, players, stats);
    }

    private static void provideResultFeedback(CommandContext context, Collection<? extends ServerPlayer> players, TargetsStats stats) {
        // A single target gets a message naming them, picked by whether that player was enabled;
        // several targets get counts instead, so enabled 1 and disabled 2 selects the mixed
        // message with arguments 1 and 2.
        if (players.size() == 1) {
            // The collection holds exactly one element in this branch, so orElseThrow cannot fail.
            Component playerName = players.stream().findFirst().orElseThrow().displayName().get();
            if (stats.enabled > 0) {
                context.sendMessage(Component.translatable("commands.fly_with_nostalgia.fly.enabled", playerName));
            } else {
                context.sendMessage(Component.translatable("commands.fly_with_nostalgia.fly.disabled", playerName));
            }
        } else if (stats.enabled > 0 && stats.disabled == 0) {
            context.sendMessage(Component.translatable("commands.fly_with_nostalgia.fly.enabled_for_n", Component.text(stats.enabled)));
        } else if (stats.enabled == 0 && stats.disabled > 0) {
            context.sendMessage(Component.translatable("commands.fly_with_nostalgia.fly.disabled_for_n", Component.text(stats.disabled)));
        } else {
            context.sendMessage(Component.translatable("commands.fly_with_nostalgia.fly.enabled_for_n_disabled_for_m", Component.text(stats.enabled), Component.text(stats.disabled)));
        }
    }

    /**
     * Per-call tally of targets switched on and off, used only to choose and fill the feedback
     * message.
     */
    private static class TargetsStats {
        int enabled = 0;
        int disabled = 0;
    }
}
