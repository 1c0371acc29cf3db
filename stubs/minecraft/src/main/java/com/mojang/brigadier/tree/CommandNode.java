// Stand-in for Brigadier's CommandNode: a node of the command tree with named children.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final Predicate<S> requirement;
    private Command<S> command;

    protected CommandNode(Command<S> command, Predicate<S> requirement) {
        this.command = command;
        this.requirement = requirement;
    }

    public abstract String getName();

    /** Consumes this node's text from the reader and records it in the context. */
    public abstract void parse(StringReader reader, CommandContextBuilder<S> context) throws CommandSyntaxException;

    public Command<S> getCommand() { return command; }
    public boolean canUse(S source) { return requirement.test(source); }
    public Collection<CommandNode<S>> getChildren() { return children.values(); }
    public CommandNode<S> getChild(String name) { return children.get(name); }

    /** Adds a child, or merges it into a same-named one, which keeps its requirement and takes its command if it has one. */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> existing = children.putIfAbsent(node.getName(), node);
        if (existing != null) {
            if (node.getCommand() != null) existing.command = node.getCommand();
            node.getChildren().forEach(existing::addChild);
        }
    }

    /** The children worth trying at the reader's position: a matching literal alone, else all argument children. */
    public Collection<? extends CommandNode<S>> getRelevantNodes(StringReader input) {
        CommandNode<S> literal = children.get(input.getRemaining().split(" ", 2)[0]);
        if (literal instanceof LiteralCommandNode) return List.of(literal);
        return children.values().stream().filter(child -> child instanceof ArgumentCommandNode).toList();
    }
}
