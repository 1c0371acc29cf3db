// Stand-in for Brigadier's SuggestionProvider: tab completion for an argument; nothing here completes.
package com.mojang.brigadier.suggestion;

public interface SuggestionProvider<S> { }
