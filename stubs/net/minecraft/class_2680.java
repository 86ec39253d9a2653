// Stand-in for Minecraft, not the real thing.
package net.minecraft;

/** Block states: air, a solid block, lava, and a block with no collision such as a plant. */
public enum class_2680 {
    AIR, SOLID, LAVA, PLANT;

    public boolean method_26215() {
        return this == AIR;
    }

    public class_265 method_26220(class_1937 world, class_2338 pos) {
        return new class_265(this == AIR || this == PLANT);
    }
}
