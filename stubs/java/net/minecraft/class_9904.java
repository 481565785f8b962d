// Stand-in for Minecraft's WireOrientation: passed along with neighbour updates.
package net.minecraft;

public class class_9904 {
}
