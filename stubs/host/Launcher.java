// Stand-in host, not the game: it loads the mods as Fabric Loader does, then plays the game's part.
package host;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7134;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Unlike Fabric Loader, which runs client entrypoints only in a client environment, load runs
 * every main and then every client entrypoint in one process. It also reads only each mod's en_us
 * language file.
 */
public final class Launcher {
    /** Loads each mod's language file, then runs all main entrypoints and all client ones; returns them in that order. */
    public static List<Object> load() throws Exception {
        ClassLoader loader = Launcher.class.getClassLoader();
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            JsonObject mod = readJson(url);
            mods.add(mod);
            URL language = loader.getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (language != null) {
                readJson(language).entrySet().forEach(entry -> class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
            }
        }
        List<Object> entrypoints = new ArrayList<>();
        for (String side : List.of("main", "client")) {
            for (JsonObject mod : mods) {
                JsonArray classNames = mod.getAsJsonObject("entrypoints").getAsJsonArray(side);
                for (JsonElement className : classNames == null ? new JsonArray() : classNames) {
                    Object entrypoint = Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
                    if (entrypoint instanceof ModInitializer main) {
                        main.onInitialize();
                    } else {
                        ((ClientModInitializer) entrypoint).onInitializeClient();
                    }
                    entrypoints.add(entrypoint);
                }
            }
        }
        return entrypoints;
    }

    private static JsonObject readJson(URL url) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Fills an item group as the game does: calls its listeners and returns what they added. */
    public static List<class_1792> fillGroup(class_5321<?> group) {
        // Unlike the game, which also puts its own items in the group, this group starts empty, so
        // only items the listeners add are returned.
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(group).listeners.forEach(listener -> listener.modifyEntries(entries));
        return entries.items;
    }

    /** Arguments: the identifier of an item, and how many of it the player eats. */
    public static void main(String[] args) throws Exception {
        load();
        for (class_1792 added : fillGroup(class_7706.field_41061)) {
            class_2960 id = added.settings.key.value();
            System.out.println("Item group holds: " + class_2561.method_43471("item." + id.namespace() + "." + id.path()).getString());
        }
        String[] id = (args[0].contains(":") ? args[0] : "minecraft:" + args[0]).split(":", 2);
        class_1792 item = class_7923.field_41178.get(class_2960.method_60655(id[0], id[1]));
        if (item == null) {
            System.err.println("No item is registered as " + args[0]);
            System.exit(1);
        }
        MinecraftServer server = new MinecraftServer(
                new class_3218(class_7134.field_37666, -64, 320, (x, y, z) -> y < 64 && (y < 20 || y > 23) ? class_2680.SOLID : class_2680.AIR),
                new class_3218(class_7134.field_37667, 0, 256,
                        (x, y, z) -> y < 32 || y >= 128 ? class_2680.SOLID : y == 32 && x % 2 == 0 ? class_2680.LAVA : class_2680.AIR),
                new class_3218(class_7134.field_37668, 0, 256, (x, y, z) -> y < 60 ? class_2680.SOLID : class_2680.AIR));
        class_3222 player = new class_3222(server, server.method_3738().iterator().next(), 0.5, 64, 0.5);
        player.foodLevel = 14;
        class_1799 stack = new class_1799(item, item.settings.maxCount);
        for (boolean advanced : new boolean[] {false, true}) {
            System.out.println("Tooltip, advanced tooltips " + (advanced ? "on:" : "off:"));
            item.method_67187(stack, null, null, text -> System.out.println("  " + text.getString()), () -> advanced);
        }
        for (int eaten = 1; eaten <= Integer.parseInt(args[1]) && stack.count > 0; eaten++) {
            item.method_7861(stack, player.method_37908(), player);
            System.out.println("Eaten " + eaten + ":");
            player.messages.forEach(message -> System.out.println("  told: " + message.getString()));
            player.messages.clear();
            for (class_3218 world : server.method_3738()) {
                world.sounds.forEach(sound -> System.out.println("  sound in " + world.method_40134().key().value() + ": " + sound));
                world.sounds.clear();
            }
            System.out.printf("  now in %s at %.1f, %.1f, %.1f; %d left; food level %d%n", player.method_51469().method_40134().key().value(),
                    player.x, player.y, player.z, stack.count, player.foodLevel);
        }
    }
}
