// Stand-in for Minecraft's TrackedDataHandler: the type of one tracked value.
package net.minecraft;

public class class_2941<T> {
}
