/*
 * Renders single frames into recording buffers from a client world and compares the vertices drawn
 * into each render layer. frame looks up the renderer the client entrypoint registered for the
 * entity's type, draws it and checks the matrix stack is left balanced. The boss cases check a
 * base pass on the spirit texture and a glow pass with the same shape, and the player cases check
 * the held Grimoire layer, whose shape depends on the hand holding it, invisibility and ticks
 * since the last cast.
 */
package com.example.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.ExampleMod;
import com.example.entity.OmegaBossEntity;

import java.util.List;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_5619;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_922;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class RenderTest {
    /**
     * Packed light passed to every draw; the base layer must keep it unchanged, while the glow
     * layer uses 15728880, the full-light value.
     */
    private static final int LIGHT = 0x00F000A0;
    private static final class_2960 SPIRIT = class_2960.method_60655("modid", "textures/entity/omega_boss_spirit.png");
    /**
     * The two layers the boss frames are expected to draw into.
     */
    private static final class_1921 BASE = class_1921.method_23580(SPIRIT);
    private static final class_1921 GLOW = class_1921.method_23026(class_2960.method_60655("modid", "textures/entity/omega_boss_spirit_glow.png"));
    /**
     * A client overworld, used to construct entities and to set the time.
     */
    private final class_638 world = new class_638(class_1937.field_25179);

    RenderTest() throws Exception {
        FabricLoaderImpl.load();
    }

    /** One frame through the renderer the client entrypoint registered for the entity's type, as the game draws it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class_4597.class_4598 frame(class_1309 entity) {
        // Client players are drawn by the player type's renderer, so the lookup uses that type
        // rather than the entity's own.
        class_1299<?> type = entity instanceof class_742 ? class_1299.field_6097 : entity.method_5864();
        class_922 renderer = (class_922) class_5619.create(type, new class_5617.class_5618());
        class_4597.class_4598 buffers = new class_4597.class_4598();
        class_4587 matrices = new class_4587();
        // Yaw 0 and partial tick 0.5.
        renderer.method_4054(entity, 0.0F, 0.5F, matrices, buffers, LIGHT);
        assertTrue(matrices.method_22911(), "matrix stack back at its start");
        return buffers;
    }

    private static List<List<Float>> points(class_4597.class_4598 buffers, class_1921 layer) {
        // Keeps positions only, in draw order; a layer never drawn gives an empty list.
        return buffers.drawn.getOrDefault(layer, List.of()).stream().map(v -> List.of(v.x(), v.y(), v.z())).toList();
    }

    @Test
    void theBossIsDrawnTwiceSamePartsBaseThenGlowAtFullLight() {
        class_4597.class_4598 buffers = frame(ExampleMod.OMEGA_BOSS.method_5883(world));
        // Spirit is bound first, then glow, both 128x128.
        assertEquals(List.of(SPIRIT, GLOW.texture), List.copyOf(buffers.textures.keySet()));
        assertEquals(List.of("128x128", "128x128"), List.copyOf(buffers.textures.values()));
        // 78 accessory cuboids of 8 corners; the hidden biped adds none to the base layer.
        assertEquals(624, points(buffers, BASE).size());
        // The glow pass repeats the base geometry point for point.
        assertEquals(points(buffers, BASE), points(buffers, GLOW));
        assertTrue(buffers.drawn.get(BASE).stream().allMatch(v -> v.light() == LIGHT));
        assertTrue(buffers.drawn.get(GLOW).stream().allMatch(v -> v.light() == 15728880));
    }

    @Test
    void invisibilityPhaseTwoAndCastingChangeTheBossFrame() {
        OmegaBossEntity boss = ExampleMod.OMEGA_BOSS.method_5883(world);
        List<List<Float>> calm = points(frame(boss), BASE);
        // 150 is exactly half of 300, and the boss counts as phase 2 at or below half, so the pose
        // must change.
        boss.method_6033(150.0F);
        assertNotEquals(calm, points(frame(boss), BASE));
        // Full health first, so any change comes only from the flag set next.
        boss.method_6033(300.0F);
        boss.method_19540(true);
        assertNotEquals(calm, points(frame(boss), BASE));
        // Once invisible, both layers stay empty.
        boss.method_5648(true);
        assertTrue(points(frame(boss), BASE).isEmpty() && points(frame(boss), GLOW).isEmpty());
    }

    @Test
    void theHeldGrimoireIsDrawnOnlyWhenHeldOnTheHoldingSideAndOpensAfterACast() {
        class_742 player = new class_742(world);
        // With empty hands no book is drawn.
        assertTrue(points(frame(player), BASE).isEmpty());
        class_1799 book = new class_1799(ExampleMod.GRIMOIRE);
        player.method_6122(class_1268.field_5808, book);
        List<List<Float>> mainHand = points(frame(player), BASE);
        assertEquals(48, mainHand.size());
        assertEquals(mainHand, points(frame(player), GLOW));
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        player.method_6122(class_1268.field_5810, book);
        List<List<Float>> offHand = points(frame(player), BASE);
        // Moving the book to the off hand puts it on the other side: the mean x of its points
        // changes sign.
        assertEquals(-Math.signum(meanX(mainHand)), Math.signum(meanX(offHand)));
        class_2487 nbt = new class_2487();
        // A cast at tick 0 with world time 10 is 10 ticks old, inside the fully open hold, so the
        // shape differs from the closed book.
        nbt.method_10544("cast", 0L);
        book.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        world.setTime(10);
        assertNotEquals(offHand, points(frame(player), BASE));
        player.method_5648(true);
        assertTrue(points(frame(player), BASE).isEmpty());
    }

    private static double meanX(List<List<Float>> points) {
        return points.stream().mapToDouble(p -> p.get(0)).average().orElseThrow();
    }

    @Test
    void theBookOpensOverFourTicksHoldsUntil24AndIsShutBy30() {
        // Ticks since a cast against how open the book is: 0 before the cast, rising in a line to
        // 1 over 4 ticks (0.5 at 2), held through 24, falling to 0 at 30 (0.5 at 27), and 0
        // afterwards.
        float[][] curve = {{-1, 0}, {2, 0.5F}, {4, 1}, {23.9F, 1}, {27, 0.5F}, {30, 0}, {45, 0}};
        for (float[] point : curve) assertEquals(point[1], GrimoireFeatureRenderer.openAmount(point[0]), 1.0E-4, "at " + point[0]);
    }
}
