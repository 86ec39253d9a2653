// Stand-in for Minecraft, not the real thing.
package net.minecraft;

public record class_6880(class_5321<?> key) {
    public boolean method_40225(class_5321<?> other) {
        return key.equals(other);
    }
}
