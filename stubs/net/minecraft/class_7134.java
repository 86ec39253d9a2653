// Stand-in for Minecraft, not the real thing.
package net.minecraft;

public final class class_7134 {
    /**
     * These keys are typed Object here, unlike Minecraft, which types them by dimension type.
     */
    public static final class_5321<Object> field_37666 = dimension("overworld");
    public static final class_5321<Object> field_37667 = dimension("the_nether");
    public static final class_5321<Object> field_37668 = dimension("the_end");

    private static class_5321<Object> dimension(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", "dimension_type"), class_2960.method_60655("minecraft", path));
    }
}
