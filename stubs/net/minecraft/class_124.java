// Stand-in for Minecraft, not the real thing.
package net.minecraft;

public enum class_124 {
    field_1061, field_1064, field_1075, field_1076, field_1080
}
