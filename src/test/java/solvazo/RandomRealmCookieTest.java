/*
 * Tests the cookie mod by running it through Launcher and checking what the tooltip, the item
 * group and eating produce. load runs once for the class, and the cookie is then looked up in the
 * item registry under the mod's id. Each eating test builds worlds from terrain rules, puts a
 * player at 0.5, 64, 0.5 with food level 10, and finishes eating one cookie of 16 through eat. eat
 * checks that the stack drops to 15 and that food rises to 12, and assertLandsOn checks the world,
 * height and chat line the player ends with.
 */
package solvazo;

import static net.minecraft.class_2680.AIR;
import static net.minecraft.class_2680.LAVA;
import static net.minecraft.class_2680.PLANT;
import static net.minecraft.class_2680.SOLID;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Launcher;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4174;
import net.minecraft.class_7134;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

class RandomRealmCookieTest {
    private static List<Object> entrypoints;
    private static class_1792 cookie;

    @BeforeAll
    static void load() throws Exception {
        // Runs once for all tests, so the language entries, the registry entry and the group
        // listeners it leaves in static fields are shared by every test.
        entrypoints = Launcher.load();
        // If nothing is registered under this id, the registry stub returns null, and every later
        // test fails on the null item.
        cookie = class_7923.field_41178.get(class_2960.method_60655(RandomRealmCookie.MOD_ID, "solvazo"));
    }

    @Test
    void loadingRunsBothEntrypointsAndRegistersTheCookieInItsGroup() {
        // Main entrypoints come first and client ones second, following the two passes in
        // Launcher.load.
        assertEquals(List.of(RandomRealmCookie.class, RandomRealmCookieClient.class), entrypoints.stream().map(Object::getClass).toList());
        assertEquals(16, cookie.settings.maxCount);
        // The food value is a record, so nutrition 2, modifier 0.3 and the always-edible flag must
        // all match.
        assertEquals(new class_4174(2, 0.3f, true), cookie.settings.food);
        // fillGroup calls every listener registered for this group, so exactly one cookie must be
        // added.
        assertEquals(List.of(cookie), Launcher.fillGroup(class_7706.field_41061));
    }

    @Test
    void tooltipReadsTheLanguageFileAndAddsTwoLinesWhenAdvanced() {
        for (boolean advanced : new boolean[] {false, true}) {
            List<String> lines = new ArrayList<>();
            // Null stack, context and display arguments work only if the tooltip reads none of
            // them and uses just the sink and the advanced flag.
            cookie.method_67187(null, null, null, text -> lines.add(text.getString()), () -> advanced);
            assertEquals(advanced ? 6 : 4, lines.size());
            // class_2561 returns the key itself when the language map lacks it, so a line starting
            // with item. is a translation that was not found.
            assertTrue(lines.stream().noneMatch(line -> line.startsWith("item.")), lines::toString);
        }
    }

    private static class_3218 overworld(class_3218.Terrain terrain) {
        // Heights run from -64 up to 320 with the top excluded, because class_3218 gives air
        // outside that range.
        return new class_3218(class_7134.field_37666, -64, 320, terrain);
    }

    private static class_3222 eat(class_3218 world) {
        // The new server holds only this world, so any world the cookie picks on it is this one.
        return eat(world, new MinecraftServer(world));
    }

    /** A hungry player at 0.5, 64, 0.5 in the world given eats one cookie of 16 on the server given. */
    private static class_3222 eat(class_3218 world, MinecraftServer server) {
        class_3222 player = new class_3222(server, world, 0.5, 64, 0.5);
        // Food level 10 leaves room under the cap of 20, so nutrition 2 shows as 12 and is not
        // clipped.
        player.foodLevel = 10;
        class_1799 stack = new class_1799(cookie, 16);
        cookie.method_7861(stack, player.method_37908(), player);
        assertEquals(15, stack.count);
        assertEquals(12, player.foodLevel);
        return player;
    }

    private static class_3222 assertLandsOn(class_3218 world, String name, int y) {
        class_3222 player = eat(world);
        assertSame(world, player.method_37908());
        assertEquals(y, player.y);
        // The message floors the coordinates, so x 3.5 shows as 3 and -7.5 as -8, which a plain
        // int cast would show as -7.
        assertEquals("Teleported to " + name + " at " + (int) Math.floor(player.x) + ", " + y + ", " + (int) Math.floor(player.z),
                player.messages.get(0).getString());
        return player;
    }

    @Test
    void eatingOnTheServerLandsOnASafeSpotOfTheWorldOffered() {
        // The surface is lava, so only the cave at 20 and 21 is safe.
        assertLandsOn(overworld((x, y, z) -> y < 64 && (y < 20 || y > 21) ? SOLID : y == 64 ? LAVA : AIR), "Overworld", 20);
        // The top solid block is at 63, so the first spot with air above it is at 64.
        assertLandsOn(overworld((x, y, z) -> y < 64 ? SOLID : AIR), "Overworld", 64);
        // Lava lies at 20; the slabs at 59 and 79 are safe, and the lower one is taken.
        class_3218 nether = new class_3218(class_7134.field_37667, 0, 256,
                (x, y, z) -> y < 20 || y == 59 || y == 79 ? SOLID : y == 20 ? LAVA : AIR);
        // Eating three times in the same Nether lets the landing x and z differ each time, and
        // every landing must still be on the lower slab at 60.
        for (int i = 0; i < 3; i++) {
            class_3222 player = assertLandsOn(nether, "The Nether", 60);
            assertTrue(Math.abs(player.x) < 3750000 && Math.abs(player.z) < 3750000, "outside the Nether's world border");
        }
        // Solid below 60 puts the only floor at 59, so the player stands at 60.
        assertLandsOn(new class_3218(class_7134.field_37668, 0, 256, (x, y, z) -> y < 60 ? SOLID : AIR), "The End", 60);
    }

    @Test
    void withNoSpotInTheChosenWorldThePlayerLandsNearWhereItStood() {
        // Ground exists only within 2000 blocks of the origin, so a spot near where the player
        // stands is available.
        class_3218 own = overworld((x, y, z) -> y < 70 && Math.abs(x) < 2000 && Math.abs(z) < 2000 ? SOLID : AIR);
        // The server's only world is an all-air End with no floor, so the test expects the cookie
        // to fall back to the player's own world.
        class_3222 player = eat(own, new MinecraftServer(new class_3218(class_7134.field_37668, 0, 256, (x, y, z) -> AIR)));
        assertSame(own, player.method_37908());
        assertEquals(70, player.y);
        // Landing within 1000 blocks of the start keeps the player well inside the 2000-block
        // patch of ground.
        assertTrue(Math.abs(player.x) < 1000 && Math.abs(player.z) < 1000);
    }

    @Test
    void unsafeSpotsAreRejectedAndTheCookieIsStillUsedUp() {
        for (class_3218.Terrain terrain : List.<class_3218.Terrain>of(
                (x, y, z) -> y < 40 ? SOLID : y < 45 ? LAVA : AIR, // lava at the feet, then as the floor
                (x, y, z) -> y < 63 ? SOLID : y == 63 ? PLANT : AIR, // a floor with no collision
                (x, y, z) -> y == 0 ? SOLID : AIR)) { // the only spot is in the bottom margin
            // Each world is an End from 0 to 256, and the player must stay at the starting height
            // 64.
            class_3222 player = eat(new class_3218(class_7134.field_37668, 0, 256, terrain));
            assertEquals(64, player.y);
            // The cookie is still used up here, because eat has already asserted 15 left and food
            // 12.
            assertEquals("Failed to find a safe place to teleport. Try again.", player.messages.get(0).getString());
        }
    }

    @Test
    void eatingOnTheClientSideDoesNotMoveThePlayer() {
        class_3218 world = overworld((x, y, z) -> y < 64 ? SOLID : AIR);
        // Setting field_9236 makes this world the client side, where the test expects no teleport.
        world.field_9236 = true;
        class_3222 player = eat(world);
        assertEquals(0.5, player.x);
        // eat has already asserted that the cookie is used up and the player fed, even though
        // nothing moves here.
        assertTrue(player.messages.isEmpty());
    }
}
