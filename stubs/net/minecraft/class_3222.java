// Stand-in for Minecraft, not the real thing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

/** A player on the server. */
public class class_3222 extends class_1309 {
    private final MinecraftServer server;
    /** The chat lines sent to the player, kept so that the host can show them. */
    public final List<class_2561> messages = new ArrayList<>();

    public class_3222(MinecraftServer server, class_3218 world, double x, double y, double z) {
        super(world, x, y, z);
        this.server = server;
    }

    public MinecraftServer method_5682() {
        return server;
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }

    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch, boolean resetCamera) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        return true;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }
}
