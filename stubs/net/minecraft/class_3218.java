// Stand-in for Minecraft, not the real thing.
package net.minecraft;

/** A server world of one dimension type, its blocks given by a terrain rule. */
public class class_3218 extends class_1937 {
    public interface Terrain {
        class_2680 blockAt(int x, int y, int z);
    }

    private final class_6880 dimension;
    private final int bottom;
    private final int top;
    private final Terrain terrain;

    public class_3218(class_5321<?> dimensionType, int bottom, int top, Terrain terrain) {
        this.dimension = new class_6880(dimensionType);
        this.bottom = bottom;
        this.top = top;
        this.terrain = terrain;
    }

    public class_6880 method_40134() {
        return dimension;
    }

    public int method_31607() {
        return bottom;
    }

    public int method_31605() {
        return top;
    }

    public class_2680 method_8320(class_2338 pos) {
        return pos.y() < bottom || pos.y() >= top ? class_2680.AIR : terrain.blockAt(pos.x(), pos.y(), pos.z());
    }

    public class_3610 method_8316(class_2338 pos) {
        return new class_3610(method_8320(pos) == class_2680.LAVA ? class_3486.field_15518 : null);
    }

    /** The y just above the highest non-air block of the column, for every heightmap type. */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        int y = top;
        while (y > bottom && method_8320(new class_2338(x, y - 1, z)).method_26215()) {
            y--;
        }
        return y;
    }

    /** True where nothing non-air is above the position. */
    public boolean method_8311(class_2338 pos) {
        return method_8624(null, pos.x(), pos.z()) <= pos.y() + 1;
    }
}
