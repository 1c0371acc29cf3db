// Stand-in for Minecraft's ChatFormatting; the stand-in prints plain text, so these only name a style.
package net.minecraft;

public enum ChatFormatting {
    RED, GRAY, YELLOW, ITALIC
}
