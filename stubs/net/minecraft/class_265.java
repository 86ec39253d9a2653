// Stand-in for Minecraft, not the real thing.
package net.minecraft;

/** A shape; only whether it is empty. */
public record class_265(boolean empty) {
    public boolean method_1110() {
        return empty;
    }
}
