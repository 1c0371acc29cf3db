// Stand-in for Brigadier's built-in errors: those the reader, argument types and dispatcher raise.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

/**
 * Brigadier keeps these errors as methods of BuiltInExceptions, reached through
 * CommandSyntaxException.BUILT_IN_EXCEPTIONS; here they are static constants, and only ten of them
 * exist.
 */
public final class BuiltInErrors {
    private BuiltInErrors() { }

    public static final SimpleCommandExceptionType EXPECTED_INT =
        new SimpleCommandExceptionType(new LiteralMessage("Expected integer"));
    public static final DynamicCommandExceptionType INVALID_INT =
        new DynamicCommandExceptionType(v -> new LiteralMessage("Invalid integer '" + v + "'"));
    public static final SimpleCommandExceptionType EXPECTED_BOOL =
        new SimpleCommandExceptionType(new LiteralMessage("Expected bool"));
    public static final DynamicCommandExceptionType INVALID_BOOL = new DynamicCommandExceptionType(
        v -> new LiteralMessage("Invalid bool, expected true or false but found '" + v + "'"));
    public static final SimpleCommandExceptionType UNCLOSED_QUOTE =
        new SimpleCommandExceptionType(new LiteralMessage("Unclosed quoted string"));
    public static final DynamicCommandExceptionType INVALID_ESCAPE = new DynamicCommandExceptionType(
        c -> new LiteralMessage("Invalid escape sequence '" + c + "' in quoted string"));
    public static final Dynamic2CommandExceptionType INTEGER_TOO_LOW = new Dynamic2CommandExceptionType(
        (found, min) -> new LiteralMessage("Integer must not be less than " + min + ", found " + found));
    public static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType(
        new LiteralMessage("Unknown or incomplete command, see below for error"));
    public static final SimpleCommandExceptionType INCORRECT_ARGUMENT =
        new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));
    public static final SimpleCommandExceptionType EXPECTED_SEPARATOR = new SimpleCommandExceptionType(
        new LiteralMessage("Expected whitespace to end one argument, but found trailing data"));
}
