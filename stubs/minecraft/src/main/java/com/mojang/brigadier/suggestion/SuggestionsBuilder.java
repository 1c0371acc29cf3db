// Stand-in for Brigadier's SuggestionsBuilder: placeholder for building completions (unused here).
package com.mojang.brigadier.suggestion;

public class SuggestionsBuilder { }
