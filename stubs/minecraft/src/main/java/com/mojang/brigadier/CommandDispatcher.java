// Stand-in for Brigadier's CommandDispatcher: holds the command tree, parses command lines and runs them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.BuiltInErrors;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    private record Parse<S>(CommandContextBuilder<S> context, StringReader reader, List<CommandSyntaxException> errors) { }

    /** Adds the command to the root (merging into a same-named one) and returns the node in the tree. */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> built = command.build();
        root.addChild(built);
        // Returns the node now held in the tree, which after a merge is the earlier same-named
        // node; Brigadier returns the newly built node instead.
        return (LiteralCommandNode<S>) root.getChild(built.getName());
    }

    private Parse<S> parseNodes(CommandNode<S> node, StringReader original, CommandContextBuilder<S> soFar) {
        List<CommandSyntaxException> errors = new ArrayList<>();
        Parse<S> best = null;
        for (CommandNode<S> child : node.getRelevantNodes(original)) {
            if (!child.canUse(soFar.getSource())) continue;
            CommandContextBuilder<S> context = soFar.copy();
            StringReader reader = new StringReader(original);
            try {
                child.parse(reader, context);
                if (reader.canRead() && reader.peek() != ' ') {
                    throw BuiltInErrors.EXPECTED_SEPARATOR.createWithContext(reader);
                }
            } catch (CommandSyntaxException e) {
                errors.add(e);
                continue;
            }
            context.withCommand(child.getCommand());
            Parse<S> result = new Parse<>(context, reader, List.of());
            if (reader.canRead(2)) {
                reader.skip();
                result = parseNodes(child, reader, context);
            }
            if (best == null || isBetter(result, best)) best = result;
        }
        return best != null ? best : new Parse<>(soFar, original, errors);
    }

    /** Whole input consumed beats leftovers; then fewer errors; ties keep the earlier one. */
    private static boolean isBetter(Parse<?> a, Parse<?> b) {
        boolean aDone = !a.reader().canRead();
        // Brigadier ranks only by whether errors exist, not by how many there are.
        return aDone != !b.reader().canRead() ? aDone : a.errors().size() < b.errors().size();
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Parse<S> parse = parseNodes(root, new StringReader(input), new CommandContextBuilder<>(source));
        StringReader reader = parse.reader();
        if (reader.canRead()) {
            if (parse.errors().size() == 1) throw parse.errors().get(0);
            throw (parse.context().getNodes().isEmpty() ? BuiltInErrors.UNKNOWN_COMMAND : BuiltInErrors.INCORRECT_ARGUMENT).createWithContext(reader);
        }
        Command<S> command = parse.context().getCommand();
        if (command == null) throw BuiltInErrors.UNKNOWN_COMMAND.createWithContext(reader);
        return command.run(parse.context().build(input));
    }
}
