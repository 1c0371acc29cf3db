// Stand-in for Forge's Event: what its buses carry.
package net.minecraftforge.eventbus.api;

public class Event {
}
