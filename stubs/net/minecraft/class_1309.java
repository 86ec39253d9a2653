// Stand-in for Minecraft, not the real thing.
package net.minecraft;

public class class_1309 {
    public class_1937 world;
    public double x;
    public double y;
    public double z;
    public float yaw;
    public float pitch;
    /**
     * Minecraft keeps the food level in a player's hunger manager, not here.
     */
    public int foodLevel = 20;

    public class_1309(class_1937 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }
}
