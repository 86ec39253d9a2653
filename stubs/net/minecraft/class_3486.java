// Stand-in for Minecraft, not the real thing.
package net.minecraft;

public enum class_3486 {
    field_15518
}
