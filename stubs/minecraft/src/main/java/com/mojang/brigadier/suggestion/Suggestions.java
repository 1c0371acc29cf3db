// Stand-in for Brigadier's Suggestions: placeholder for a set of completions (unused here).
package com.mojang.brigadier.suggestion;

public class Suggestions { }
