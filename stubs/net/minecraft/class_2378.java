// Stand-in for Minecraft, not the real thing.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new HashMap<>();

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        // Unlike Minecraft, which refuses a duplicate id, this silently replaces the entry.
        registry.entries.put(key.value(), entry);
        return entry;
    }

    public T get(class_2960 id) {
        return entries.get(id);
    }
}
