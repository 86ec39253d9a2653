// Stand-in for Minecraft, not the real thing.
package net.minecraft;

public final class class_10712 {
}
