// Stand-in for Minecraft, not the real thing.
package net.minecraft;

public final class class_3417 {
    public static final class_2960 field_14879 = class_2960.method_60655("minecraft", "entity.enderman.teleport");
}
