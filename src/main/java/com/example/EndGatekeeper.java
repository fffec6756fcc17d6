package com.example;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class EndGatekeeper {

    /**
     * Keyed by player UUID and written from the teleport path. Entries are never removed, so each
     * player who ever triggered a warning stays here.
     */
    private static final Map<UUID, Long> lastWarningTicks = new ConcurrentHashMap<>();

    /**
     * Returns true as soon as the value from method_6096 reaches 20, or any one worn stack is one
     * of the four listed items. An empty armour list or all-empty slots gives false.
     */
    public static boolean canEnterEnd(class_1657 player) {
        if (player.method_6096() >= 20) return true;

        for (class_1799 armor : player.method_5661()) {
            if (armor.method_7960()) continue;
            class_1792 item = armor.method_7909();
            if (item == class_1802.field_22027 || item == class_1802.field_22028 ||
                item == class_1802.field_22029 || item == class_1802.field_22030) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs per player and is cheap to bail out of. Exempt players, those allowed by canEnterEnd,
     * and players already in the End are never moved.
     */
    public static void checkPlayerPortal(class_3222 player) {
        if (player.method_7337() || player.method_7325()) return;
        if (canEnterEnd(player)) return;

        class_3218 world = player.method_51469();
        if (world.method_27983() == class_1937.field_25181) return;

        // The box is grown by 0.5 vertically but only 0.1 sideways, so blocks just under the feet
        // and just above the head are scanned along with those the player overlaps.
        class_238 box = player.method_5829().method_1009(0.1, 0.5, 0.1);
        class_2338 minPos = class_2338.method_49637(box.field_1323, box.field_1322, box.field_1321);
        class_2338 maxPos = class_2338.method_49637(box.field_1320, box.field_1325, box.field_1324);

        boolean touchingPortal = false;

        for (class_2338 p : class_2338.method_10097(minPos, maxPos)) {
            class_2680 state = world.method_8320(p);
            if (state.method_27852(class_2246.field_10027)) {
                touchingPortal = true;
                break;
            }
            // A field_10164 block with an End Portal up to three blocks above it also counts as
            // touching. So a player standing in that block under the portal is still caught.
            if (state.method_27852(class_2246.field_10164)) {
                for (int up = 1; up <= 3; up++) {
                    if (world.method_8320(p.method_10086(up)).method_27852(class_2246.field_10027)) {
                        touchingPortal = true;
                        break;
                    }
                }
            }
            // Ends the outer scan once the inner upward loop found a portal, since that inner
            // break only leaves the up loop.
            if (touchingPortal) break;
        }

        if (touchingPortal) {
            teleportSafelyFromPortal(player);
        }
    }

    /**
     * The search order is spawner top or sides, then stairs, then listed floor blocks, then a ring
     * search, then two blocks above the center. safePos is therefore never null at the teleport.
     */
    public static void teleportSafelyFromPortal(class_3222 player) {
        class_3218 world = player.method_51469();
        class_2338 playerPos = player.method_24515();

        // ---------------------------------------------------------
        // CALCULATE PORTAL CENTER FOR PRECISE SPAWNER TARGETING
        // ---------------------------------------------------------
        class_2338 portalCenter = findPortalCenter(world, playerPos);

        // ---------------------------------------------------------
        // PRIORITY 1: SPAWNER BASED TELEPORT
        // Player -> Portal Center -> Spawner Top/Sides/Stairs
        // ---------------------------------------------------------
        class_2338 safePos = findSafePositionNearSpawner(world, portalCenter);

        // ---------------------------------------------------
        // PRIORITY 2: Safe spot near portal center (fallback)
        // ---------------------------------------------------
        if (safePos == null) {
            safePos = findFallbackSafeSpot(world, portalCenter);
        }

        double tx = safePos.method_10263() + 0.5;
        double ty = safePos.method_10264();
        double tz = safePos.method_10260() + 0.5;

        // Teleport
        player.method_14251(world, tx, ty, tz, player.method_36454(), 0.0f);
        player.method_18799(class_243.field_1353);
        player.field_6017 = 0.0f;

        player.method_20803(0);
        player.method_51850(40);

        // Warning messages, at most once every 40 ticks per player
        long gameTime = world.method_8510();
        Long lastTime = lastWarningTicks.get(player.method_5667());
        // Messages and sound repeat at most once per player every 40+ ticks. For example, last 100
        // means game time 140 is silent and 141 fires. The teleport itself still happens on every
        // call.
        if (lastTime == null || (gameTime - lastTime) > 40) {
            lastWarningTicks.put(player.method_5667(), gameTime);
            class_2561 msg = class_2561.method_43470("The end,s dangerous you need netherite armour or 20 armour points");
            player.method_7353(class_2561.method_43470("§c" + msg.getString()), false);
            player.method_7353(class_2561.method_43470("§c§l" + msg.getString()), true);
            world.method_43128(null, tx, ty, tz, class_3417.field_14879, class_3419.field_15248, 1.0f, 0.7f);
        }
    }

    /**
     * Find the center of an End Portal block cluster near a position.
     * Scans in a radius to find all End Portal blocks and returns their center.
     */
    private static class_2338 findPortalCenter(class_3218 world, class_2338 startPos) {
        double sumX = 0, sumY = 0, sumZ = 0;
        int count = 0;

        // Scan for End Portal blocks
        for (int dx = -6; dx <= 6; dx++) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dz = -6; dz <= 6; dz++) {
                    class_2338 p = startPos.method_10069(dx, dy, dz);
                    if (world.method_8320(p).method_27852(class_2246.field_10027)) {
                        sumX += p.method_10263();
                        sumY += p.method_10264();
                        sumZ += p.method_10260();
                        count++;
                    }
                }
            }
        }

        if (count > 0) {
            // Rounding the mean yields an integer block that may itself not be a portal block,
            // such as the empty middle of a frame ring.
            return new class_2338((int) Math.round(sumX / count), (int) Math.round(sumY / count), (int) Math.round(sumZ / count));
        }

        // Fallback: If no End Portal blocks found, scan for End Portal Frames
        for (int dx = -6; dx <= 6; dx++) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dz = -6; dz <= 6; dz++) {
                    class_2338 p = startPos.method_10069(dx, dy, dz);
                    if (world.method_8320(p).method_27852(class_2246.field_10398)) {
                        // count is still 0 here, so sums from the first pass are zero and do not
                        // skew the frame average.
                        sumX += p.method_10263();
                        sumY += p.method_10264();
                        sumZ += p.method_10260();
                        count++;
                    }
                }
            }
        }

        if (count > 0) {
            return new class_2338((int) Math.round(sumX / count), (int) Math.round(sumY / count), (int) Math.round(sumZ / count));
        }

        // Ultimate fallback: use player position
        return startPos;
    }

    /**
     * Find a safe position near a Spawner.
     * Priority: Top of spawner > Sides of spawner > Stairs near portal center > Floor near portal center
     */
    private static class_2338 findSafePositionNearSpawner(class_3218 world, class_2338 center) {
        // PRIORITY 1: Search for Spawner block and check top/sides
        class_2338 spawnerPos = null;
        // Compared as squared distance from method_10262, so only ordering matters. On equal
        // distance the first block found in dx, dy, dz order wins.
        double closestDist = Double.MAX_VALUE;

        // Find the closest Spawner to the portal center
        for (int dx = -10; dx <= 10; dx++) {
            for (int dy = -4; dy <= 6; dy++) {
                for (int dz = -10; dz <= 10; dz++) {
                    class_2338 p = center.method_10069(dx, dy, dz);
                    if (world.method_8320(p).method_27852(class_2246.field_10260)) {
                        double dist = p.method_10262(center);
                        if (dist < closestDist) {
                            closestDist = dist;
                            spawnerPos = p;
                        }
                    }
                }
            }
        }

        if (spawnerPos != null) {
            // Check top of spawner
            if (isSafeStandingSpot(world, spawnerPos.method_10084())) {
                return spawnerPos.method_10084();
            }

            // Check sides of spawner (north, south, east, west)
            for (class_2350 dir : class_2350.class_2353.field_11062) {
                class_2338 side = spawnerPos.method_10093(dir);
                // Per side, the same level is tried first, then one lower, then one higher. The
                // first safe spot in field_11062 order is returned.
                if (isSafeStandingSpot(world, side)) return side;
                if (isSafeStandingSpot(world, side.method_10074())) return side.method_10074();
                if (isSafeStandingSpot(world, side.method_10084())) return side.method_10084();
            }
        }

        // PRIORITY 2: Search for Stairs block near the portal center
        class_2338 bestStairsSpot = null;
        double bestStairsScore = Double.NEGATIVE_INFINITY;

        for (int dx = -8; dx <= 8; dx++) {
            for (int dy = -3; dy <= 5; dy++) {
                for (int dz = -8; dz <= 8; dz++) {
                    class_2338 p = center.method_10069(dx, dy, dz);
                    class_2680 state = world.method_8320(p);

                    if (state.method_27852(class_2246.field_10392)) {
                        // Check player can stand above the stairs
                        class_2338 standSpot = p.method_10084(); // Above stairs
                        if (isSafeStandingSpot(world, standSpot)) {
                            // Square root is taken here because the 2 to 7 range and the 3.5
                            // target are in blocks.
                            double dist = Math.sqrt(p.method_10262(center));
                            // Stairs should be 2-7 blocks from portal center
                            if (dist >= 2.0 && dist <= 7.0) {
                                // Prefer stairs that are higher (on top of floor structures)
                                double score = p.method_10264() * 10 - Math.abs(dist - 3.5);
                                if (score > bestStairsScore) {
                                    bestStairsScore = score;
                                    bestStairsSpot = standSpot;
                                }
                            }
                        }
                    }
                }
            }
        }

        if (bestStairsSpot != null) {
            return bestStairsSpot;
        }

        // PRIORITY 3: Fallback - find the nearest floor 3-8 blocks from the portal center
        class_2338 bestFloorSpot = null;
        double minFloorDist = Double.MAX_VALUE;

        for (int dx = -8; dx <= 8; dx++) {
            for (int dy = -2; dy <= 5; dy++) {
                for (int dz = -8; dz <= 8; dz++) {
                    class_2338 floor = center.method_10069(dx, dy, dz);
                    // Only the horizontal offset is measured, so floors at any dy in range compete
                    // equally. On ties the first found in loop order stays.
                    double horizDist = Math.sqrt(dx * dx + dz * dz);

                    // Spots closer than 3 blocks are skipped, likely to keep the player off the
                    // portal itself. The corners of the square beyond 8 blocks are also excluded.
                    if (horizDist >= 3.0 && horizDist <= 8.0) {
                        class_2338 standSpot = floor.method_10084();
                        if (isSafeStandingSpot(world, standSpot)) {
                            class_2680 floorState = world.method_8320(floor);
                            // Only specific floor blocks count as valid floors
                            if (floorState.method_27852(class_2246.field_10056) ||
                                floorState.method_27852(class_2246.field_10387) ||
                                floorState.method_27852(class_2246.field_10416) ||
                                floorState.method_27852(class_2246.field_10065)) {
                                if (horizDist < minFloorDist) {
                                    minFloorDist = horizDist;
                                    bestFloorSpot = standSpot;
                                }
                            }
                        }
                    }
                }
            }
        }

        return bestFloorSpot;
    }

    /**
     * Fallback spot search near a center position at various distances.
     */
    private static class_2338 findFallbackSafeSpot(class_3218 world, class_2338 center) {
        // Checks square rings of growing radius r from 3 to 8, and only the ring edge (|dx| or
        // |dz| equals r). Inner cells were covered by smaller rings or lie inside 3. The first
        // safe cell is returned, lowest dy first.
        for (int r = 3; r <= 8; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (Math.abs(dx) == r || Math.abs(dz) == r) {
                        for (int dy = 0; dy <= 4; dy++) {
                            class_2338 p = center.method_10069(dx, dy, dz);
                            if (isSafeStandingSpot(world, p)) {
                                return p;
                            }
                        }
                    }
                }
            }
        }
        // Emergency: two blocks above the center
        return center.method_10086(2);
    }

    /**
     * Check if a position is safe for a player to stand.
     * Safe = 2 passable blocks (feet + head) and a solid block, spawner or stairs below.
     * Avoids hazardous blocks and End Portal blocks.
     */
    private static boolean isSafeStandingSpot(class_3218 world, class_2338 pos) {
        class_2680 feetState = world.method_8320(pos);
        class_2680 headState = world.method_8320(pos.method_10084());

        // Both feet and head must be passable
        if (!isPassable(feetState) || !isPassable(headState)) return false;

        // Reject dangerous blocks at feet and head
        if (feetState.method_27852(class_2246.field_10164) ||
            feetState.method_27852(class_2246.field_10036) ||
            feetState.method_27852(class_2246.field_22089) ||
            feetState.method_27852(class_2246.field_10027) ||   // End Portal
            headState.method_27852(class_2246.field_10164) ||
            headState.method_27852(class_2246.field_10036)) {
            return false;
        }

        // Check block below (ground)
        class_2338 groundPos = pos.method_10074();
        class_2680 groundState = world.method_8320(groundPos);

        // Ground must not be air, an End Portal or a hazardous block
        if (groundState.method_26215() ||
            groundState.method_27852(class_2246.field_10164) ||
            groundState.method_27852(class_2246.field_10027) ||
            groundState.method_27852(class_2246.field_10036)) {
            return false;
        }

        // Ground must not contain fluid
        if (!groundState.method_26227().method_15769()) {
            return false;
        }

        // Ground must be a full solid block, a spawner or stairs
        return groundState.method_51367() ||
            groundState.method_27852(class_2246.field_10260) ||  // Spawner
            groundState.method_27852(class_2246.field_10392);    // Stairs
    }

    /**
     * Check if a block state is passable (can stand inside it).
     */
    private static boolean isPassable(class_2680 state) {
        if (state.method_26215()) return true;
        // Blocks always treated as passable
        if (state.method_27852(class_2246.field_10589)) return true;
        if (state.method_27852(class_2246.field_10336)) return true;
        if (state.method_27852(class_2246.field_10099)) return true;
        if (state.method_27852(class_2246.field_10091)) return true;
        if (state.method_27852(class_2246.field_10523)) return true;
        if (!state.method_51367() && state.method_26227().method_15769()) return true;
        return false;
    }
}
