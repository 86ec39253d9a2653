// Stand-in for Minecraft, not the real thing.
package net.minecraft;

public enum class_3419 {
    field_15248
}
