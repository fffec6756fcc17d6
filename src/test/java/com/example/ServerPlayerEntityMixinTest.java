/*
 * Tests the dimension-change hook on server players: an unready player sent to the End is refused
 * and moved as the End gate does, while ready players and moves to other worlds go ahead. room()
 * builds the portal room with a spawner at (0, 64, 5), which sets the landing spot expected here.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.loader.impl.launch.KnotClassLoader;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5454;

import org.junit.jupiter.api.Test;

class ServerPlayerEntityMixinTest {
    private static Stage room() {
        Stage s = new Stage();
        s.portalRoom(64);
        s.fill(0, 64, 5, 0, 64, 5, class_2246.field_10260);
        s.player.method_23327(0.5, 64, 0.5);
        return s;
    }

    @Test
    void aDimensionChangeIntoTheEndIsRefusedForAnUnreadyPlayer() {
        // The player class must come from the Knot class loader, which applies the mod's mixins,
        // so the hook under test is really in place.
        assertInstanceOf(KnotClassLoader.class, class_3222.class.getClassLoader());
        Stage s = room();
        // The refused change returns null, keeps the player in the overworld, lands them on the
        // spawner top and sends one warning.
        assertNull(s.player.method_5731(new class_5454(s.server.method_3847(class_1937.field_25181), new class_243(0, 64, 0))));
        assertSame(s.world, s.player.method_37908());
        assertEquals("(0.50, 65.00, 5.50)", s.player.method_19538().toString());
        assertEquals(1, s.player.chat.size());
    }

    @Test
    void readyPlayersAndOtherTargetsProceed() {
        // Each setup is enough alone: one armour item in slot 3, or either game mode.
        List<Consumer<Stage>> ready = List.of(
                s -> s.player.armor.set(3, new class_1799(class_1802.field_22027)),
                s -> s.player.method_7336(class_1934.field_9220),
                s -> s.player.method_7336(class_1934.field_9219));
        for (Consumer<Stage> setup : ready) {
            Stage s = room();
            setup.accept(s);
            class_3218 end = s.server.method_3847(class_1937.field_25181);
            assertSame(s.player, s.player.method_5731(new class_5454(end, new class_243(0.5, 70, 0.5))));
            assertSame(end, s.player.method_37908());
        }
        // A target in the same world, or one with no world, goes through to (9.5, 70, 9.5) with no
        // warning, so the gate acts only on the End.
        for (boolean withWorld : new boolean[] {true, false}) {
            Stage s = room();
            assertSame(s.player, s.player.method_5731(new class_5454(withWorld ? s.world : null, new class_243(9.5, 70, 9.5))));
            assertEquals("(9.50, 70.00, 9.50)", s.player.method_19538().toString());
            assertEquals(0, s.player.chat.size());
        }
    }
}
