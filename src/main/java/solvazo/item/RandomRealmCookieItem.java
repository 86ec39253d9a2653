/*
 * A food item that teleports the player who eats it to a random standing spot. When eating
 * finishes, method_7861 runs the normal eating logic first and then, on the server side only,
 * calls teleportToRandomLocation. That method picks one loaded world and tries up to 64 random
 * columns, using a different finder for each dimension. If all of them fail, it tries up to 64
 * columns within about 1000 blocks of the player in the player's current world. Every finder
 * relies on isSafeStandPos, and all random choices come from the one shared RANDOM.
 */
package solvazo.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_4174;
import net.minecraft.class_7134;
import net.minecraft.server.MinecraftServer;

public class RandomRealmCookieItem extends class_1792 {

    /**
     * One Random shared by all instances and calls; it drives the world choice, the coordinates
     * and the cave-or-surface order.
     */
    private static final Random RANDOM = new Random();

    public RandomRealmCookieItem(class_1792.class_1793 settings) {
        // The food component is attached to the settings before the superclass constructor runs,
        // so the item is edible and eating it reaches method_7861.
        super(settings.method_19265(createFoodComponent()));
    }

    private static class_4174 createFoodComponent() {
        // A new component is built for each constructor call, with 2 and 0.3f plus two
        // argument-free builder flags.
        return new class_4174.class_4175()
                .method_19238(2)
                .method_19237(0.3f)
                .method_19240()
                .method_19242();
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.random-realm-cookie-uhkazi3j.solvazo.tooltip").method_27692(class_124.field_1076));
        textConsumer.accept(class_2561.method_43471("item.random-realm-cookie-uhkazi3j.solvazo.tooltip.detail1").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.random-realm-cookie-uhkazi3j.solvazo.tooltip.detail2").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.random-realm-cookie-uhkazi3j.solvazo.tooltip.warning").method_27692(class_124.field_1061));
        // The two extra lines appear only when the tooltip type's method_8035 is true. They are
        // fixed English strings, not translation keys, and the ±30M matches the range used in
        // teleportToRandomLocation.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("Teleport Range: ±30M blocks").method_27692(class_124.field_1064));
            textConsumer.accept(class_2561.method_43470("Dimensions: All loaded").method_27692(class_124.field_1064));
        }
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Super runs first, so the stack is consumed before any teleport. Its result is returned
        // unchanged whether the teleport succeeds or not.
        class_1799 result = super.method_7861(stack, world, user);
        if (!world.field_9236 && user instanceof class_3222 player) {
            teleportToRandomLocation(player);
        }
        return result;
    }

    private void teleportToRandomLocation(class_3222 player) {
        MinecraftServer server = player.method_5682();
        // With no server, the cookie is eaten with no effect and no message.
        if (server == null) return;

        // The server's worlds are copied into a list so one can be picked by index, which makes
        // each world equally likely.
        List<class_3218> availableWorlds = new ArrayList<>();
        for (class_3218 serverWorld : server.method_3738()) {
            availableWorlds.add(serverWorld);
        }

        if (availableWorlds.isEmpty()) {
            return;
        }

        // The world is chosen once; all 64 attempts below vary only x and z within it.
        class_3218 targetWorld = availableWorlds.get(RANDOM.nextInt(availableWorlds.size()));
        class_2338 targetPos = null;
        int maxAttempts = 64;

        for (int attempt = 0; attempt < maxAttempts && targetPos == null; attempt++) {
            // nextInt(60000000) gives 0 to 59,999,999, so x and z fall in [-30,000,000,
            // 29,999,999]. The Nether divides them by 8, its coordinate scale, to stay inside its
            // world border.
            int x = RANDOM.nextInt(60000000) - 30000000;
            int z = RANDOM.nextInt(60000000) - 30000000;

            if (targetWorld.method_40134().method_40225(class_7134.field_37666)) {
                targetPos = findSafePosOverworld(targetWorld, x, z);
            } else if (targetWorld.method_40134().method_40225(class_7134.field_37667)) {
                // Integer division truncates toward zero: x = -29,999,999 becomes -3,749,999.
                targetPos = findSafePosNether(targetWorld, x / 8, z / 8);
            } else {
                // Any dimension that is neither the Overworld nor the Nether uses the End finder.
                targetPos = findSafePosEnd(targetWorld, x, z);
            }
        }

        // Fall back to a spot near the player in their current world
        if (targetPos == null) {
            class_3218 currentWorld = player.method_51469();
            for (int attempt = 0; attempt < maxAttempts && targetPos == null; attempt++) {
                // Floor of the player's position plus -1000..999: for x = 10.7 this gives
                // -990..1009. The Nether branch below does not divide by 8, because these
                // coordinates already belong to the current world.
                int x = class_3532.method_15357(player.method_23317()) + RANDOM.nextInt(2000) - 1000;
                int z = class_3532.method_15357(player.method_23321()) + RANDOM.nextInt(2000) - 1000;

                if (currentWorld.method_40134().method_40225(class_7134.field_37666)) {
                    targetPos = findSafePosOverworld(currentWorld, x, z);
                } else if (currentWorld.method_40134().method_40225(class_7134.field_37667)) {
                    targetPos = findSafePosNether(currentWorld, x, z);
                } else {
                    targetPos = findSafePosEnd(currentWorld, x, z);
                }

                if (targetPos != null) {
                    // targetWorld is replaced only on success, so the teleport always goes to the
                    // world in which targetPos was found.
                    targetWorld = currentWorld;
                }
            }
        }

        if (targetPos == null) {
            // Reached after up to 128 failed columns; the cookie has already been consumed.
            player.method_7353(class_2561.method_43470("Failed to find a safe place to teleport. Try again.").method_27692(class_124.field_1061), false);
            return;
        }

        // The departure sound plays in the old world before the move. The teleport centers the
        // player on the block with +0.5, keeps yaw and pitch, and passes an empty set.
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f);
        player.method_48105(targetWorld, targetPos.method_10263() + 0.5, targetPos.method_10264(), targetPos.method_10260() + 0.5,
                Set.of(), player.method_36454(), player.method_36455(), false);

        String dimensionName = getDimensionName(targetWorld);
        player.method_7353(class_2561.method_43470("Teleported to " + dimensionName + " at " +
                targetPos.method_10263() + ", " + targetPos.method_10264() + ", " + targetPos.method_10260()).method_27692(class_124.field_1075), false);

        // The arrival sound plays in the target world at pitch 1.2, against 1.0 at departure.
        targetWorld.method_43128(null, targetPos.method_10263(), targetPos.method_10264(), targetPos.method_10260(),
                class_3417.field_14879, class_3419.field_15248, 1.0f, 1.2f);
    }

    /**
     * In the Nether it returns the lowest y in 10..119 with two air blocks over a non-air block,
     * or 64. In the End it does the same over 50..79, or returns 60. Elsewhere it reads the
     * field_13202 heightmap.
     */
    private int findSafeY(class_3218 world, int x, int z) {
        if (world.method_40134().method_40225(class_7134.field_37667)) {
            for (int y = 10; y < 120; y++) {
                class_2338 pos = new class_2338(x, y, z);
                if (world.method_8320(pos).method_26215() &&
                    world.method_8320(pos.method_10084()).method_26215() &&
                    !world.method_8320(pos.method_10074()).method_26215()) {
                    return y;
                }
            }
            return 64;
        } else if (world.method_40134().method_40225(class_7134.field_37668)) {
            for (int y = 50; y < 80; y++) {
                class_2338 pos = new class_2338(x, y, z);
                if (world.method_8320(pos).method_26215() &&
                    world.method_8320(pos.method_10084()).method_26215() &&
                    !world.method_8320(pos.method_10074()).method_26215()) {
                    return y;
                }
            }
            return 60;
        } else {
            int surfaceY = world.method_8624(class_2902.class_2903.field_13202, x, z);
            // Clamped so that, with bottom -64 and top 320, the result stays in [-63, 318].
            return class_3532.method_15340(surfaceY, world.method_31607() + 1, world.method_31605() - 2);
        }
    }

    private boolean isLava(class_3218 world, class_2338 pos) {
        // Checks the fluid state at pos against the lava tag, not the block state.
        return world.method_8316(pos).method_15767(class_3486.field_15518);
    }

    // Two air blocks free of lava above a solid, non-lava floor
    private boolean isSafeStandPos(class_3218 world, class_2338 pos) {
        int topY = world.method_31605();

        // For example, with top 320 and bottom -64, y must be between -62 and 317.
        if (pos.method_10264() <= world.method_31607() + 1 || pos.method_10264() >= topY - 2) {
            return false;
        }

        if (!world.method_8320(pos).method_26215() || !world.method_8320(pos.method_10084()).method_26215()) {
            return false;
        }

        if (isLava(world, pos) || isLava(world, pos.method_10084())) {
            return false;
        }

        class_2338 floorPos = pos.method_10074();
        if (isLava(world, floorPos)) {
            return false;
        }

        class_2680 floorState = world.method_8320(floorPos);
        if (floorState.method_26215()) {
            return false;
        }

        // The floor needs a non-empty collision shape, so a non-air block the player would fall
        // through is rejected.
        return !floorState.method_26220(world, floorPos).method_1110();
    }

    private class_2338 findCaveSpot(class_3218 world, int x, int z, int startY, int bottomY) {
        // Scans downward from one below surfaceY and stops above bottomY + 6; with bottom -64 the
        // lowest y tested is -57. A spot is taken only if method_8311 is false there, and the
        // first hit from the top wins.
        for (int y = startY - 1; y > bottomY + 6; y--) {
            class_2338 pos = new class_2338(x, y, z);
            if (isSafeStandPos(world, pos) && !world.method_8311(pos) && !isLava(world, pos.method_10074())) {
                return pos;
            }
        }
        return null;
    }

    private class_2338 findSafePosOverworld(class_3218 world, int x, int z) {
        int bottom = world.method_31607();
        // This finder uses heightmap type field_13203, while the End finder and findSafeY use
        // field_13197 and field_13202.
        int surfaceY = world.method_8624(class_2902.class_2903.field_13203, x, z);

        // Coin flip: half the time the cave search runs before the surface offsets. Otherwise it
        // runs only after they fail, so each search happens at most once per call.
        boolean caveFirst = RANDOM.nextBoolean();
        if (caveFirst) {
            class_2338 cave = findCaveSpot(world, x, z, surfaceY, bottom);
            if (cave != null) {
                return cave;
            }
        }

        // Nine heights are tried in order, so the lowest safe one wins; a surface of 70 tests 68
        // through 76.
        int[] topOffsets = {-2, -1, 0, 1, 2, 3, 4, 5, 6};
        for (int dy : topOffsets) {
            class_2338 test = new class_2338(x, surfaceY + dy, z);
            if (isSafeStandPos(world, test) && !isLava(world, test.method_10074())) {
                return test;
            }
        }

        if (!caveFirst) {
            class_2338 cave = findCaveSpot(world, x, z, surfaceY, bottom);
            if (cave != null) {
                return cave;
            }
        }

        return null;
    }

    private class_2338 findSafePosNether(class_3218 world, int x, int z) {
        // Scans upward from 10 through 119 and returns the lowest safe spot, or null if none fits.
        for (int y = 10; y < 120; y++) {
            class_2338 pos = new class_2338(x, y, z);
            if (!isSafeStandPos(world, pos)) continue;
            if (isLava(world, pos.method_10074())) continue;
            return pos;
        }
        return null;
    }

    private class_2338 findSafePosEnd(class_3218 world, int x, int z) {
        // Scans downward from 80 to 40 inclusive and takes the highest safe spot. Only if none is
        // found is the single heightmap position tried.
        for (int y = 80; y >= 40; y--) {
            class_2338 pos = new class_2338(x, y, z);
            if (isSafeStandPos(world, pos)) {
                return pos;
            }
        }

        int surfaceY = world.method_8624(class_2902.class_2903.field_13197, x, z);
        class_2338 pos = new class_2338(x, surfaceY, z);
        if (isSafeStandPos(world, pos)) {
            return pos;
        }

        return null;
    }

    /**
     * Turns the dimension key into the name used in the arrival message; any other key yields
     * "Unknown Dimension".
     */
    private String getDimensionName(class_3218 world) {
        if (world.method_40134().method_40225(class_7134.field_37666)) {
            return "Overworld";
        } else if (world.method_40134().method_40225(class_7134.field_37667)) {
            return "The Nether";
        } else if (world.method_40134().method_40225(class_7134.field_37668)) {
            return "The End";
        }
        return "Unknown Dimension";
    }
}
