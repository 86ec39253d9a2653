// Stand-in for Minecraft, not the real thing.
package net.minecraft.server;

import java.util.List;

import net.minecraft.class_3218;

public class MinecraftServer {
    private final List<class_3218> worlds;

    public MinecraftServer(class_3218... worlds) {
        this.worlds = List.of(worlds);
    }

    public Iterable<class_3218> method_3738() {
        return worlds;
    }
}
