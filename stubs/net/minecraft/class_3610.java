// Stand-in for Minecraft, not the real thing.
package net.minecraft;

/** A fluid state: the tag of its fluid, or null where there is none. */
public record class_3610(class_3486 tag) {
    public boolean method_15767(class_3486 other) {
        return tag == other;
    }
}
