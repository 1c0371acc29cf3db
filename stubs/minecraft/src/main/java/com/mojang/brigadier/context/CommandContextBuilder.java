// Stand-in for Brigadier's CommandContextBuilder: what parsing has collected.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandContextBuilder<S> {
    private final S source;
    private final Map<String, Object> arguments = new LinkedHashMap<>();
    private final List<CommandNode<S>> nodes = new ArrayList<>();
    private Command<S> command;

    public CommandContextBuilder(S source) { this.source = source; }

    public S getSource() { return source; }
    public void withArgument(String name, Object argument) { arguments.put(name, argument); }
    public void withCommand(Command<S> command) { this.command = command; }
    public Command<S> getCommand() { return command; }
    public void withNode(CommandNode<S> node) { nodes.add(node); }
    public List<CommandNode<S>> getNodes() { return nodes; }

    public CommandContextBuilder<S> copy() {
        CommandContextBuilder<S> copy = new CommandContextBuilder<>(source);
        copy.arguments.putAll(arguments);
        copy.nodes.addAll(nodes);
        copy.command = command;
        return copy;
    }

    /**
     * The context gets only the source, input and arguments; Brigadier's build also carries the
     * command, the parsed nodes, their range and any child context.
     */
    public CommandContext<S> build(String input) {
        return new CommandContext<>(source, input, arguments);
    }
}
