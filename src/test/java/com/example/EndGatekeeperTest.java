/*
 * Tests the End gate through two entry points: full server ticks, where the tick hook calls
 * checkPlayerPortal for each player, and direct calls to teleportSafelyFromPortal, which skip the
 * readiness and touch checks and only pick a destination. Each case builds a fresh Stage, places
 * blocks with fill, stands the player somewhere and reads the position back as a string rounded to
 * two decimals. Together the expected values specify who is exempt, what counts as touching a
 * portal, how the portal centre is found, the order in which landing spots are tried and how often
 * the warning repeats.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

import org.junit.jupiter.api.Test;

class EndGatekeeperTest {
    /**
     * The chat copy is expected with the §c prefix and the action-bar copy with §c§l.
     */
    private static final String WARNING = "The end,s dangerous you need netherite armour or 20 armour points";

    /** Where the player stands after one server tick, placed at (x, y, z) in a room built by {@code room}. */
    private static String afterTick(Consumer<Stage> room, double x, double y, double z) {
        // A new Stage per call keeps cases apart, since blocks and player state persist inside one
        // Stage.
        Stage s = new Stage();
        room.accept(s);
        s.player.method_23327(x, y, z);
        // One tick runs the end-of-tick hook once, so the gate is checked exactly once.
        s.ticks(1);
        return s.player.method_19538().toString();
    }

    /** Where teleportSafelyFromPortal puts a player standing at (x, y, z). */
    private static String safeSpot(Consumer<Stage> room, double x, double y, double z) {
        Stage s = new Stage();
        room.accept(s);
        s.player.method_23327(x, y, z);
        // Called directly, so the result shows only how the destination is chosen, not whether the
        // player would be moved.
        EndGatekeeper.teleportSafelyFromPortal(s.player);
        return s.player.method_19538().toString();
    }

    /**
     * The two arrays are read in step, one single-block fill per position on top of the room at
     * height 64, so a later entry overwrites an earlier one at the same spot.
     */
    private static Consumer<Stage> roomWith(int[][] positions, class_2248... blocks) {
        return s -> {
            s.portalRoom(64);
            for (int i = 0; i < positions.length; i++) s.fill(positions[i][0], positions[i][1], positions[i][2], positions[i][0], positions[i][1], positions[i][2], blocks[i]);
        };
    }

    @Test
    void unreadyPlayerInPortalIsMovedOntoTheSpawnerAndWarned() {
        Stage s = new Stage();
        s.portalRoom(64);
        // The spawner at (0, 64, 5) is the first choice; the player should end on its top face,
        // centred at (0.5, 65, 5.5).
        s.fill(0, 64, 5, 0, 64, 5, class_2246.field_10260);
        s.player.method_23327(0.5, 64, 0.5);
        s.player.method_36456(37.0F);
        s.player.method_36457(20.0F);
        // Velocity, the value 5.0 and the value 100 are set so the assertions below can show the
        // move clears them.
        s.player.method_18799(new class_243(1, 2, 3));
        s.player.field_6017 = 5.0F;
        s.player.method_20803(100);
        s.ticks(1);
        assertEquals("(0.50, 65.00, 5.50)", s.player.method_19538().toString());
        // The velocity must be the shared zero vector instance itself, not merely an equal one.
        assertSame(class_243.field_1353, s.player.method_18798());
        // The 5.0 and the 100 are both reset to 0, the third value ends at 40, yaw 37 is kept and
        // pitch 20 is levelled to 0.
        assertEquals(List.of(0.0F, 0, 40, 37.0F, 0.0F), List.of(s.player.field_6017, s.player.method_20802(),
                s.player.method_51848(), s.player.method_36454(), s.player.method_36455()));
        assertEquals("§c" + WARNING, s.player.chat.get(0).getString());
        assertEquals("§c§l" + WARNING, s.player.actionBar.get(0).getString());
        // The sound plays at the landing spot, not at the portal.
        assertSame(class_3417.field_14879, s.world.sounds.get(0).sound());
        assertEquals("(0.50, 65.00, 5.50)", s.world.sounds.get(0).pos().toString());
    }

    @Test
    void exemptOrReadyPlayersAreNeverMoved() {
        // Setups that must leave the player untouched: two game modes, a single armour item in
        // slot 0, all four diamond pieces, and standing on a portal inside the End dimension.
        List<Consumer<Stage>> exempt = List.of(
                s -> s.player.method_7336(class_1934.field_9220),
                s -> s.player.method_7336(class_1934.field_9219),
                s -> s.player.armor.set(0, new class_1799(class_1802.field_22030)),
                s -> wearDiamond(s, 4),
                s -> {
                    class_3218 end = s.server.method_3847(class_1937.field_25181);
                    // A portal block under the player in the End means only the dimension can
                    // explain the player not being moved.
                    end.method_8501(new class_2338(0, 64, 0), class_2246.field_10027.method_9564());
                    s.player.moveTo(end, 0.5, 64, 0.5);
                });
        for (Consumer<Stage> setup : exempt) {
            // The room is built before each setup, and (0.5, 64, 0.5) is the centre of the 3x3
            // portal, so every case starts touching a portal.
            assertEquals("(0.50, 64.00, 0.50)", afterTick(s -> { s.portalRoom(64); setup.accept(s); }, 0.5, 64, 0.5));
        }
        // Three diamond pieces are 17 points: not enough.
        assertNotEquals("(0.50, 64.00, 0.50)", afterTick(s -> { s.portalRoom(64); wearDiamond(s, 3); }, 0.5, 64, 0.5));
    }

    /** Diamond boots, leggings, chestplate, helmet: 3 + 6 + 8 + 3 points. */
    private static void wearDiamond(Stage s, int pieces) {
        List<net.minecraft.class_1792> set = List.of(class_1802.field_8285, class_1802.field_8348, class_1802.field_8058, class_1802.field_8805);
        // Pieces go into armour slots 0 upward in list order, so pieces counts from the boots; a
        // count above 4 runs off the list.
        for (int i = 0; i < pieces; i++) s.player.armor.set(i, new class_1799(set.get(i)));
    }

    @Test
    void touchingIsAPortalInTheGrownBoxOrLavaUnderAPortal() {
        // One portal block whose box spans x 0 to 1, y 64 to 65 and z 0 to 1.
        Consumer<Stage> onePortal = s -> s.fill(0, 64, 0, 0, 64, 0, class_2246.field_10027);
        // Taking the player box as 0.6 wide and 1.8 tall, these spots leave gaps of 0.05 sideways
        // and 0.45 above or below the portal, and the clear spots leave 0.15 and 0.55, so the box
        // is grown by more than 0.05 sideways and more than 0.45 vertically, but less than 0.15
        // and 0.55.
        double[][] touching = {{1.35, 64, 0.5}, {0.5, 65.45, 0.5}, {0.5, 61.75, 0.5}};
        double[][] clear = {{1.45, 64, 0.5}, {0.5, 65.55, 0.5}, {0.5, 61.65, 0.5}};
        for (double[] p : touching) assertNotEquals(new class_243(p[0], p[1], p[2]).toString(), afterTick(onePortal, p[0], p[1], p[2]));
        for (double[] p : clear) assertEquals(new class_243(p[0], p[1], p[2]).toString(), afterTick(onePortal, p[0], p[1], p[2]));
        // Lava at the player's block, y 60: the player box tops out at 61.8, far from either
        // portal, so any move comes from the lava rule, which reaches a portal 3 blocks up (y 63)
        // but not 4 (y 64).
        for (int up = 3; up <= 4; up++) {
            // Copied to an effectively final local so the lambda can capture it.
            int height = up;
            String after = afterTick(s -> {
                s.fill(0, 60, 0, 0, 60, 0, class_2246.field_10164);
                s.fill(0, 60 + height, 0, 0, 60 + height, 0, class_2246.field_10027);
            }, 0.5, 60, 0.5);
            // The move must happen exactly when up is 3.
            assertEquals(up == 3, !after.equals("(0.50, 60.00, 0.50)"), "portal " + up + " above the lava");
        }
    }

    @Test
    void portalCentreIsTheMeanOfPortalsElseFramesElseThePlayer() {
        // Nothing to stand on anywhere, so the spot is two blocks above the centre.
        assertEquals("(1.50, 66.00, 0.50)", safeSpot(s -> s.fill(0, 64, 0, 1, 64, 0, class_2246.field_10027), 0.5, 64, 0.5));
        // No portal blocks, only frames at x 4 and 6: their mean, 5, gives the centre x 5.5.
        assertEquals("(5.50, 66.00, 0.50)", safeSpot(s -> {
            s.fill(4, 64, 0, 4, 64, 0, class_2246.field_10398);
            s.fill(6, 64, 0, 6, 64, 0, class_2246.field_10398);
        }, 5.5, 64, 0.5));
        // With no portal or frame in the room, the player's own block (10, 70, 10) is the centre,
        // and the spot is two blocks above it, y 72.
        assertEquals("(10.50, 72.00, 10.50)", safeSpot(s -> { }, 10.5, 70, 10.5));
    }

    @Test
    void safeSpotOrderSpawnerThenStairsThenFloorThenRings() {
        // Named for the layouts below.
        class_2248 stone = class_2246.field_10340, spawner = class_2246.field_10260, stairs = class_2246.field_10392;
        // Spawner top blocked: the north side one higher comes before the east side.
        assertEquals("(0.50, 65.00, 4.50)", safeSpot(roomWith(new int[][] {{0, 64, 5}, {0, 65, 5}, {0, 64, 4}}, spawner, stone, stone), 0.5, 64, 0.5));
        // The spawner top and the raised side spot are both blocked, so the spot falls back to the
        // floor beside the spawner, at (1.5, 64, 5.5).
        assertEquals("(1.50, 64.00, 5.50)", safeSpot(roomWith(new int[][] {{0, 64, 5}, {0, 65, 5}, {0, 64, 4}, {0, 65, 4}}, spawner, stone, stone, stone), 0.5, 64, 0.5));
        // Stairs: the highest wins, then the one closest to 3.5 blocks.
        assertEquals("(3.50, 65.00, 0.50)", safeSpot(roomWith(new int[][] {{3, 64, 0}, {0, 64, -6}}, stairs, stairs), 0.5, 64, 0.5));
        // The stair at (0, 65, -5) is one block higher than the one at (3, 64, 0), so it wins
        // despite being farther away; the player stands on it at y 66.
        assertEquals("(0.50, 66.00, -4.50)", safeSpot(roomWith(new int[][] {{3, 64, 0}, {0, 65, -5}}, stairs, stairs), 0.5, 64, 0.5));
        // The same stair rule in a room at y -20, so the height arithmetic must hold below zero;
        // the player lands at y -19.
        assertEquals("(3.50, -19.00, 0.50)", safeSpot(s -> {
            s.portalRoom(-20);
            s.fill(3, -20, 0, 3, -20, 0, stairs);
        }, 0.5, -20, 0.5));
        // Listed floor blocks: the nearest sideways.
        assertEquals("(0.50, 64.00, -3.50)", safeSpot(roomWith(new int[][] {{5, 63, 0}, {0, 63, -4}}, class_2246.field_10056, class_2246.field_10416), 0.5, 64, 0.5));
        // A plain floor: the first cell of the first ring.
        assertEquals("(-2.50, 64.00, -2.50)", safeSpot(Stage::portalRoom64, 0.5, 64, 0.5));
    }

    @Test
    void aSafeSpotHasTwoPassableHazardFreeBlocksOverDryGround() {
        // feet puts the second block in the spawner's foot space at y 65, head one higher at y 66.
        int[][] feet = {{0, 64, 5}, {0, 65, 5}};
        int[][] head = {{0, 64, 5}, {0, 66, 5}};
        // Each of these in the foot space rules out the spawner, and the fallback is the floor
        // spot (0.5, 64, 4.5); the portal block rejects a foot space here but is not tried as a
        // head block below.
        for (class_2248 hazard : new class_2248[] {class_2246.field_10164, class_2246.field_10036, class_2246.field_22089, class_2246.field_10027, class_2246.field_10340}) {
            assertEquals("(0.50, 64.00, 4.50)", safeSpot(roomWith(feet, class_2246.field_10260, hazard), 0.5, 64, 0.5));
        }
        for (class_2248 hazard : new class_2248[] {class_2246.field_10164, class_2246.field_10036, class_2246.field_10340}) {
            assertEquals("(0.50, 64.00, 4.50)", safeSpot(roomWith(head, class_2246.field_10260, hazard), 0.5, 64, 0.5));
        }
        // A field_10589 block in the foot space does not rule out the spawner, so the player still
        // lands on its top at y 65.
        assertEquals("(0.50, 65.00, 5.50)", safeSpot(roomWith(feet, class_2246.field_10260, class_2246.field_10589), 0.5, 64, 0.5));
        // Water under the north side: the east side is taken instead.
        assertEquals("(1.50, 64.00, 5.50)", safeSpot(roomWith(new int[][] {{0, 64, 5}, {0, 65, 5}, {0, 63, 4}},
                class_2246.field_10260, class_2246.field_10340, class_2246.field_10382), 0.5, 64, 0.5));
    }

    @Test
    void theWarningRepeatsOnlyAfterMoreThan40TicksButTheMoveHappensEveryTime() {
        Stage s = new Stage();
        s.portalRoom(64);
        s.fill(0, 64, 5, 0, 64, 5, class_2246.field_10260);
        // The first warning comes on tick 1 and the second only on tick 42, 41 ticks later, so a
        // repeat needs a gap of more than 40 ticks, while the move runs on every tick.
        for (int tick = 1; tick <= 42; tick++) {
            // Reset into the portal each tick, so every tick starts touching it again.
            s.player.method_23327(0.5, 64, 0.5);
            s.ticks(1);
            assertEquals("(0.50, 65.00, 5.50)", s.player.method_19538().toString());
            assertEquals(tick <= 41 ? 1 : 2, s.player.chat.size(), "tick " + tick);
            // Sounds track warnings, not moves: both counts stay equal through all 42 ticks.
            assertEquals(s.player.chat.size(), s.world.sounds.size());
        }
    }
}
