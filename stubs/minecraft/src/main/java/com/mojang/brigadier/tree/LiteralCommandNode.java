// Stand-in for Brigadier's LiteralCommandNode: a node matching one fixed word.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContextBuilder;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;

    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
        super(command, requirement);
        this.literal = literal;
    }

    @Override public String getName() { return literal; }

    /** Only offered where the next word is the literal (see getRelevantNodes), so it always matches. */
    @Override
    public void parse(StringReader reader, CommandContextBuilder<S> context) {
        reader.setCursor(reader.getCursor() + literal.length());
        context.withNode(this);
    }
}
