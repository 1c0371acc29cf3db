// Stand-in for Brigadier's ImmutableStringReader: read-only view of a reader's text and cursor.
package com.mojang.brigadier;

public interface ImmutableStringReader {
    String getString();
    int getCursor();
}
