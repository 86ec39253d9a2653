// Stand-in for Minecraft, not the real thing.
package net.minecraft;

public interface class_1836 {
    boolean method_8035();
}
