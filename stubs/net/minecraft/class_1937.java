// Stand-in for Minecraft, not the real thing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A world. */
public class class_1937 {
    public boolean field_9236;
    /** The sounds played, kept so that the host can show them. */
    public final List<String> sounds = new ArrayList<>();

    public void method_43128(class_1309 source, double x, double y, double z, class_2960 sound, class_3419 category, float volume, float pitch) {
        sounds.add(String.format("%s at %.1f, %.1f, %.1f, pitch %.1f", sound, x, y, z, pitch));
    }
}
