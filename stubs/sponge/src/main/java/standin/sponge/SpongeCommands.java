// Stand-in for the Sponge server's commands: the API's command, parameter and result builders; a command
// becomes a Brigadier node whose text is parsed here parameter by parameter, skipping optional ones that fail
// and those whose permission the cause lacks.
package standin.sponge;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.BuiltInErrors;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;

import org.spongepowered.api.ResourceKey;
import org.spongepowered.api.SystemSubject;
import org.spongepowered.api.ResourceKeyed;
import org.spongepowered.api.command.Command;
import org.spongepowered.api.command.CommandCause;
import org.spongepowered.api.command.CommandExecutor;
import org.spongepowered.api.command.CommandResult;
import org.spongepowered.api.command.exception.CommandException;
import org.spongepowered.api.command.parameter.CommandContext;
import org.spongepowered.api.command.parameter.Parameter;
import org.spongepowered.api.command.parameter.managed.standard.ResourceKeyedValueParameter;
import org.spongepowered.api.event.Cause;
import org.spongepowered.api.event.EventContext;
import org.spongepowered.api.registry.DefaultedRegistryReference;
import org.spongepowered.api.registry.DefaultedRegistryType;
import org.spongepowered.api.registry.RegistryKey;
import org.spongepowered.api.registry.RegistryType;
import org.spongepowered.api.service.permission.Subject;

final class SpongeCommands {
    private static final SimpleCommandExceptionType TOO_MANY_PLAYERS = new SimpleCommandExceptionType(
            new LiteralMessage("Only one player is allowed, but the provided selector allows more than one"));
    /** The rest of the line, which the command's own parameters parse. */
    private static final ArgumentType<String> REST = reader -> {
        String rest = reader.getRemaining();
        reader.setCursor(reader.getString().length());
        return rest;
    };

    static Object builder(Class<?> type) {
        if (type == Command.Builder.class) {
            return Proxies.builder(type, SpongeCommands::command);
        } else if (type == CommandResult.Builder.class) {
            // Only the error is kept; a count set with result() is ignored, unlike Sponge's
            // builder.
            return Proxies.builder(type, set -> result((Component) set.get("error")));
        }
        throw new UnsupportedOperationException("stand-in Sponge builds no " + type.getName());
    }

    static Object factory(Class<?> type) {
        return Proxies.of(type, (m, a) -> {
            if (type == ResourceKey.Factory.class && m.equals("of")) {
                return Proxies.of(ResourceKey.class, "value", a[1]);
            } else if (type == RegistryType.Factory.class) {
                return Proxies.of(RegistryType.class, "asDefaultedType", Proxies.of(DefaultedRegistryType.class));
            } else if (type == RegistryKey.Factory.class) {
                // a standard parameter's reference: its value is the parser of that name
                ResourceKeyedValueParameter<?> parser = Proxies.of(ResourceKeyedValueParameter.class, "key", a[1]);
                return Proxies.of(RegistryKey.class, "asDefaultedReference", Proxies.of(DefaultedRegistryReference.class, "get", parser));
            } else if (type == Parameter.Factory.class) {
                return Proxies.builder(Parameter.Value.Builder.class, set -> Proxies.of(Parameter.Value.class, (m2, a2) -> switch (m2) {
                    case "parsers" -> set.get("addParser");
                    case "isOptional" -> set.containsKey("optional");
                    case "requirement" -> (Predicate<CommandCause>) cause -> !set.containsKey("requiredPermission")
                            || cause.hasPermission((String) set.get("requiredPermission"));
                    default -> Proxies.NONE;
                }));
            } else if (type == CommandResult.Factory.class && m.equals("success")) {
                return result(null);
            }
            return Proxies.NONE;
        });
    }

    @SuppressWarnings("unchecked")
    private static Command.Parameterized command(Map<String, Object> set) {
        Predicate<CommandCause> requirement = (Predicate<CommandCause>) set.getOrDefault("executionRequirements", (Predicate<CommandCause>) cause -> true);
        return Proxies.of(Command.Parameterized.class, (m, a) -> switch (m) {
            case "executor" -> Optional.ofNullable(set.get("executor"));
            case "parameters" -> set.getOrDefault("addParameter", List.of());
            case "canExecute" -> requirement.test((CommandCause) a[0])
                    && (!set.containsKey("permission") || ((CommandCause) a[0]).hasPermission((String) set.get("permission")));
            default -> Proxies.NONE;
        });
    }

    private static CommandResult result(Component error) {
        return Proxies.of(CommandResult.class, (m, a) -> switch (m) {
            case "result" -> error == null ? 1 : 0;
            case "errorMessage" -> Optional.ofNullable(error);
            default -> Proxies.NONE;
        });
    }

    static void register(com.mojang.brigadier.CommandDispatcher<CommandSourceStack> dispatcher, Command.Parameterized command, String alias) {
        com.mojang.brigadier.Command<CommandSourceStack> run = context -> run(command, context.getSource(), context.getInput(), alias.length());
        // The whole rest of the line is one string argument, so clients get no suggestions or
        // syntax for each parameter, unlike Sponge, which builds a node for each parameter.
        dispatcher.register(Commands.literal(alias).requires(source -> command.canExecute(cause(source))).executes(run)
                .then(Commands.argument("arguments", REST).executes(run)));
    }

    /** Who runs a command: a player, or else the console. */
    private static CommandCause cause(CommandSourceStack source) {
        Object root = source.getPlayer() != null ? SpongeGameLoader.player(source.getPlayer()) : Proxies.of(SystemSubject.class);
        return Proxies.of(CommandCause.class, (m, a) -> switch (m) {
            case "cause" -> Cause.of(EventContext.empty(), root);
            case "subject" -> root;
            case "hasPermission" -> ((Subject) root).hasPermission((String) a[0]);
            case "sendMessage" -> {
                ((Audience) root).sendMessage(Proxies.component(a));
                yield null;
            }
            default -> Proxies.NONE;
        });
    }

    private static int run(Command.Parameterized command, CommandSourceStack source, String input, int start) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        reader.setCursor(start);
        Map<Object, List<Object>> values = new HashMap<>();
        CommandCause cause = cause(source);
        CommandSyntaxException skipped = null;
        int skippedAt = -1;
        for (Parameter parameter : command.parameters()) {
            if (!((Parameter.Value<?>) parameter).requirement().test(cause)) {
                continue;
            }
            reader.skipWhitespace();
            int at = reader.getCursor();
            try {
                values.put(parameter, List.of(parse((Parameter.Value<?>) parameter, reader, source)));
            } catch (CommandSyntaxException e) {
                reader.setCursor(at);
                if (!parameter.isOptional()) {
                    throw e;
                }
                if (skippedAt != at) {
                    skipped = e;
                    skippedAt = at;
                }
            }
        }
        reader.skipWhitespace();
        if (reader.canRead()) {
            throw skippedAt == reader.getCursor() ? skipped : BuiltInErrors.INCORRECT_ARGUMENT.createWithContext(reader);
        }
        CommandContext context = Proxies.of(CommandContext.class, (m, a) -> switch (m) {
            case "all" -> values.getOrDefault(a[0], List.of());
            case "one" -> values.getOrDefault(a[0], List.of()).stream().findFirst();
            case "subject" -> cause.subject();
            case "sendMessage" -> {
                cause.sendMessage(Proxies.component(a));
                yield null;
            }
            default -> Proxies.NONE;
        });
        try {
            CommandResult result = ((CommandExecutor) command.executor().orElseThrow()).execute(context);
            result.errorMessage().ifPresent(cause::sendMessage);
            return result.result();
        } catch (CommandException e) {
            cause.sendMessage(e.componentMessage());
            return 0;
        }
    }

    /** One value, by the standard parser the parameter was built with. */
    private static Object parse(Parameter.Value<?> parameter, StringReader reader, CommandSourceStack source) throws CommandSyntaxException {
        int start = reader.getCursor();
        // Only the first parser is tried; Sponge tries each parser added to the parameter in turn.
        String parser = ((ResourceKeyed) parameter.parsers().iterator().next()).key().value();
        // Only these three standard parsers are known here; Sponge's other standard parameters
        // throw instead.
        Object value = switch (parser) {
            case "integer" -> reader.readInt();
            case "boolean" -> reader.readBoolean();
            case "player" -> {
                var players = EntityArgument.players().parse(reader).findPlayers(source);
                if (players.size() != 1) {
                    reader.setCursor(start);
                    throw (players.isEmpty() ? EntityArgument.NO_PLAYERS_FOUND : TOO_MANY_PLAYERS).createWithContext(reader);
                }
                yield SpongeGameLoader.player(players.get(0));
            }
            default -> throw new UnsupportedOperationException("stand-in Sponge has no parser " + parser);
        };
        if (reader.canRead() && reader.peek() != ' ') {
            throw BuiltInErrors.EXPECTED_SEPARATOR.createWithContext(reader);
        }
        return value;
    }
}
