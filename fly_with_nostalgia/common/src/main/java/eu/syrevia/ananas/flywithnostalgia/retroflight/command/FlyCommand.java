package eu.syrevia.ananas.flywithnostalgia.retroflight.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import eu.syrevia.ananas.flywithnostalgia.RetroFlights;
import eu.syrevia.ananas.flywithnostalgia.platform.Services;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Implementation for the `/fly` command.
 * Expected arguments are:
 *  - No arguments: Allows player to fly.
 *  - A "targets" argument: Allows all targeted players to fly.
 *  - Optional radius modifier:
 *    By default, the "safety-platform"'s radius is 3.
 *    An optional radius modifier can change this amount to a value of at least 1
 */
public class FlyCommand {
    public static SuggestionProvider<class_2168> SHAPE_SUGGESTION_PROVIDER;
    /**
     * Used by every branch without a radius argument. It is a non-final static, so changing it
     * affects all later executions.
     */
    public static int DEFAULT_RADIUS = 3;

    /**
     * Every branch sits under the root's "command.fly" check and also needs its own node's checks.
     * For example, /fly <targets> <radius> needs command.fly, command.fly.target and
     * command.fly.radius. Brigadier merges same-named siblings, so the repeated "radius" and
     * "targets" branches become one node each, carrying all of their sub-branches.
     * IntegerArgumentType.integer(1) makes the parser reject a radius below 1.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
            class_2170.method_9247("fly")
                .requires(source -> isAllowed(source, "command.fly"))

                // /fly <bool> (self)
                .then(class_2170.method_9244("enable", BoolArgumentType.bool())
                    .requires(class_2168::method_43737)
                    .executes(context -> setFlight(context,
                            Collections.singleton(context.getSource().method_44023()),
                        DEFAULT_RADIUS, BoolArgumentType.getBool(context, "enable"))))

                // /fly <int:radius> (self)
                .then(class_2170.method_9244("radius", IntegerArgumentType.integer(1))
                    .requires(source -> source.method_43737() && isAllowed(source, "command.fly.radius"))
                    .executes(context -> setFlight(context,
                        Collections.singleton(context.getSource().method_44023()),
                        IntegerArgumentType.getInteger(context, "radius"), true)))

                // /fly <targets> (toggle)
                .then(class_2170.method_9244("targets", class_2186.method_9308())
                    .requires(source -> isAllowed(source, "command.fly.target"))
                    .executes(context -> toggleFlight(context,
                        class_2186.method_9312(context, "targets"), DEFAULT_RADIUS)))

                // /fly <int:radius> <bool> (self)
                .then(class_2170.method_9244("radius", IntegerArgumentType.integer(1))
                    .requires(source -> source.method_43737() && isAllowed(source, "command.fly.radius"))
                    .then(class_2170.method_9244("enable", BoolArgumentType.bool())
                        .executes(context -> setFlight(context,
                            Collections.singleton(context.getSource().method_44023()),
                            IntegerArgumentType.getInteger(context, "radius"),
                            BoolArgumentType.getBool(context, "enable")))))

                // /fly <targets> <bool>
                .then(class_2170.method_9244("targets", class_2186.method_9308())
                    .requires(source -> isAllowed(source, "command.fly.target"))
                    .then(class_2170.method_9244("enable", BoolArgumentType.bool())
                        .executes(context -> setFlight(context,
                            class_2186.method_9312(context, "targets"),
                            DEFAULT_RADIUS, BoolArgumentType.getBool(context, "enable")))))

                // /fly <targets> <int:radius> (toggle)
                .then(class_2170.method_9244("targets", class_2186.method_9308())
                .requires(source -> isAllowed(source, "command.fly.target"))
                .then(class_2170.method_9244("radius", IntegerArgumentType.integer(1))
                .requires(source ->  isAllowed(source, "command.fly.radius"))
                .executes(context -> toggleFlight(context,
                    class_2186.method_9312(context, "targets"),
                    IntegerArgumentType.getInteger(context, "radius")))))

                // /fly <targets> <int:radius> <bool>
                .then(class_2170.method_9244("targets", class_2186.method_9308())
                    .requires(source -> isAllowed(source, "command.fly.target"))
                    .then(class_2170.method_9244("radius", IntegerArgumentType.integer(1))
                        .requires(source -> isAllowed(source, "command.fly.radius"))
                        .then(class_2170.method_9244("enable", BoolArgumentType.bool())
                            .executes(context -> setFlight(context,
                                class_2186.method_9312(context, "targets"),
                                IntegerArgumentType.getInteger(context, "radius"),
                                BoolArgumentType.getBool(context, "enable"))))))

                // /fly (toggle self)
                .executes(context -> toggleFlight(context,
                    Set.of(context.getSource().method_9207()),
                    DEFAULT_RADIUS)));
    }

    /**
     * Operator level 2 short-circuits before the permission API is asked. Sources whose
     * method_44023() is null are denied unless they pass that level. Permission names are passed
     * without a namespace, because the validator adds it.
     */
    static boolean isAllowed(class_2168 source, String permission) {
        // Always allow operators to execute this command
        if (source.method_9259(2)) {
            return true;
        }

        // Otherwise, query external permissions API to allow specific command management
        if (source.method_44023() != null) {
            return Services.PERMISSION_VALIDATOR.hasPermission(source.method_44023(), permission);
        }

        // Default if no permission provider allows
        return false;
    }

    /**
     * Toggle if an arbitrary number of players can fly within the player's radius
     * @param context of the command's execution
     * @param targets optional declared players to target
     * @param radius optional (at least 1) to fly within
     * @return if the command was successful
     */
    public static int toggleFlight(CommandContext<class_2168> context, Collection<class_3222> targets, int radius) {
        // Toggle flight for all provided targets
        class FlightStats { int enabled = 0; int disabled = 0;}
        // Lambdas only capture effectively final locals, so the counters live in a mutable object
        // that the message supplier can read.
        var stats = new FlightStats();

        // Each target is toggled on its own state, so one call can enable some players and disable
        // others.
        for (var player: targets) {
            if (RetroFlights.isPlayerFlying(player.method_5667())) {
                RetroFlights.disablePlayerFlying(player.method_5667());
                stats.disabled++;
            } else {
                RetroFlights.enablePlayerFlying(player.method_5667(), radius);
                stats.enabled++;
            }
        }

        // Lazy generate fly output message if it does not appear in logs
        context.getSource().method_9226(() -> {
            int numOfPlayers = targets.size();

            // With a single target, exactly one of the counters is 1, which picks the enabled or
            // disabled message.
            if (numOfPlayers == 1) {
                class_2561 playerName = targets.stream().findFirst().orElseThrow().method_5476();

                if (stats.enabled > 0) {
                    return class_2561.method_43469("commands.fly_with_nostalgia.fly.enabled", playerName);
                } else {
                    return class_2561.method_43469("commands.fly_with_nostalgia.fly.disabled", playerName);
                }
            } else {
                // With 3 targets of which 2 were flying, enabled = 1 and disabled = 2, giving the
                // mixed message. An empty target set leaves both at 0 and also ends in the mixed
                // message.
                if (stats.enabled > 0 && stats.disabled == 0) {
                    return class_2561.method_43469("commands.fly_with_nostalgia.fly.enabled_for_n", stats.enabled);
                } else if (stats.enabled == 0 && stats.disabled > 0) {
                    return class_2561.method_43469("commands.fly_with_nostalgia.fly.disabled_for_n", stats.disabled);
                } else {
                    return class_2561.method_43469("commands.fly_with_nostalgia.fly.enabled_for_n_disabled_for_m",
                        stats.enabled, stats.disabled);
                }
            }
        }, true);
        // Returns 1 however many players changed state.
        return 1;
    }

    /**
     * Set if an arbitrary number of players can fly within the player's radius
     * @param context of the command's execution
     * @param targets of the players
     * @param radius optional (at least 1) to fly within
     * @param enable if flight should be enabled or disabled
     * @return if the command was successful
     */
    public static int setFlight(CommandContext<class_2168> context, Collection<class_3222> targets, int radius, boolean enable) {
        // Lazy generate fly output message if it does not appear in logs
        context.getSource().method_9226(() -> {
            // This message reports the requested state, not the outcome. Players already in that
            // state are still counted, and the count is simply targets.size().
            int numOfPlayers = targets.size();

            if (numOfPlayers > 1) {
                return class_2561.method_43469(enable ?  "commands.fly_with_nostalgia.fly.enabled_for_n"
                    : "commands.fly_with_nostalgia.fly.disabled_for_n", numOfPlayers);
            } else {
                // Zero or one target takes this branch. An empty collection would make orElseThrow
                // throw when the message is built.
                class_2561 playerName = targets.stream().findFirst().orElseThrow().method_5476();
                return class_2561.method_43469(enable ? "commands.fly_with_nostalgia.fly.enabled"
                    : "commands.fly_with_nostalgia.fly.disabled", playerName);
            }
        }, true);

        // Set flight for all provided targets
        for (var player: targets) {
            // Enabling is applied even to players already flying, passing the given radius again.
            if (enable) {
                RetroFlights.enablePlayerFlying(player.method_5667(), radius);
            } else {
                RetroFlights.disablePlayerFlying(player.method_5667());
            }
        }
        // Returns 1 however many players were affected.
        return 1;
    }
}
