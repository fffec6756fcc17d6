/*
 * Drives the Grimoire through its use method for a server player at (0.5, 64, 0.5) holding it in
 * the main hand, with ticks advancing the shared spell queue. A use while sneaking steps the
 * attuned spell index kept in the stack's data, and a plain use casts that spell and records its
 * cooldown and cast tick there. The cases pin each spell's timing, geometry and damage against
 * goal-less hostile Dummy mobs of 100 health, and also cover which entities count as targets, how
 * a throwing effect is isolated, and the tooltip.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.item.GrimoireItem;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItem;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

class GrimoireTest {
    /**
     * CONSUME marks a use that went through and FAIL one that was refused.
     */
    private static final class_1269 CONSUME = class_1269.field_21466, FAIL = class_1269.field_5814;
    /**
     * JUnit creates a new instance per test method by default, so every test starts with a fresh
     * Stage and book.
     */
    private final Stage s = new Stage();
    private final class_1799 book = new class_1799(ExampleMod.GRIMOIRE);

    GrimoireTest() {
        s.player.method_6122(class_1268.field_5808, book);
        s.player.method_23327(0.5, 64, 0.5);
    }

    /**
     * Calls use for the main hand and keeps only the action result.
     */
    private class_1269 use() {
        return ExampleMod.GRIMOIRE.method_7836(s.world, s.player, class_1268.field_5808).method_5467();
    }

    /**
     * Sneaking turns each use into a spell change; sneak is released afterwards so the next use()
     * casts.
     */
    private void cycle(int times) {
        s.player.method_5660(true);
        for (int i = 0; i < times; i++) use();
        s.player.method_5660(false);
    }

    private class_2487 data() {
        return GrimoireItem.getData(book);
    }

    /**
     * The most recent action-bar message as plain text, colour codes included.
     */
    private String bar() {
        return s.player.actionBar.get(s.player.actionBar.size() - 1).getString();
    }

    /**
     * Dummies have no goals, so their health and velocity change only through the spells.
     */
    private Stage.Dummy dummy(double x, double y, double z) {
        return s.spawn(Stage.Dummy.TYPE.method_5883(s.world), x, y, z);
    }

    @Test
    void sneakRightClickCyclesTheSpellOnTheServerOnly() {
        s.player.method_5660(true);
        // From spell 0 the three changes step to 1, then 2, then wrap back to 0.
        for (int expected : new int[] {1, 2, 0}) {
            int sounds = s.world.sounds.size();
            assertEquals(CONSUME, use());
            assertEquals(expected, data().method_10550("spell"));
            assertEquals("§d✦ Grimoire attuned: " + GrimoireItem.SPELL_NAMES[expected], bar());
            // Each change plays two sounds.
            assertEquals(sounds + 2, s.world.sounds.size());
        }
        s.player.method_5660(false);
        // On a client world the use returns field_5812, and the next line shows no cast was
        // recorded.
        assertEquals(class_1269.field_5812, ExampleMod.GRIMOIRE.method_7836(new class_638(class_1937.field_25179), s.player, class_1268.field_5808).method_5467());
        assertFalse(data().method_10545("cast"));
    }

    @Test
    void aCastStoresItsCooldownAndCastTickAndRechargingFails() {
        // Five ticks first, so the stored cast tick of 5 shows it is the world time.
        s.ticks(5);
        assertEquals(CONSUME, use());
        // cd0 holds the tick the cooldown ends, 5 + 120 = 125; at tick 95 the 30 ticks left show
        // as 1.5s.
        assertEquals(List.of(125L, 5L), List.of(data().method_10537("cd0"), data().method_10537("cast")));
        s.ticks(90);
        assertEquals(FAIL, use());
        assertTrue(bar().endsWith("is recharging... §f1.5s"), bar());
        // Cooldowns are kept per spell, so spell 1 casts at once while spell 0 recharges.
        cycle(1);
        assertEquals(CONSUME, use());
        // Now at tick 125, cycling twice returns to spell 0, which casts again, so a cooldown is
        // over at its stored tick, not after it.
        s.ticks(30);
        cycle(2);
        assertEquals(CONSUME, use());
    }

    @Test
    void meteorHitsHostilesAroundTheBlockLookedAtWithFalloffAndAFloor() {
        // A stone floor and pitch 90 (straight down) make the block looked at the one under the
        // player.
        s.fill(-10, 63, -10, 10, 63, 10, class_2246.field_10340);
        s.player.method_36457(90.0F);
        // Mobs stand 0, 3, 5, 6 and 7 blocks east of the impact.
        double[] distances = {0, 3, 5, 6, 7};
        List<Stage.Dummy> mobs = new ArrayList<>();
        for (double d : distances) mobs.add(dummy(0.5 + d, 64, 0.5));
        use();
        // Nothing lands for 19 ticks; the hit comes on tick 20.
        s.ticks(19);
        mobs.forEach(m -> assertEquals(100.0F, m.method_6032()));
        s.ticks(1);
        // Losses of 30, 18, 10, 10 and 0 fit 30 minus 4 per block, floored at 10, with reach
        // ending between 6 and 7 blocks.
        float[] expected = {70, 82, 90, 90, 100};
        for (int i = 0; i < expected.length; i++) assertEquals(expected[i], mobs.get(i).method_6032(), 1.0E-4, "at " + distances[i]);
        // The mob at the centre is only lifted 0.7, since it has no outward direction; the mob 3
        // blocks away is pushed 1.6 along x.
        assertEquals("(0.00, 0.70, 0.00)", mobs.get(0).method_18798().toString());
        assertEquals(1.6, mobs.get(1).method_18798().field_1352, 1.0E-6);
    }

    @Test
    void meteorWithNoBlockInReachLandsOnTheTopBlock40Ahead() {
        // Looking level from y 64, no block is in reach, so the impact falls on the top block 40
        // ahead, this lone stone, and the mob on it takes the full 30.
        s.fill(0, 70, 40, 0, 70, 40, class_2246.field_10340);
        Stage.Dummy mob = dummy(0.5, 71, 40.5);
        use();
        s.ticks(20);
        assertEquals(70.0F, mob.method_6032());
    }

    @Test
    void voidBlinkWarpsAlongTheLookLineHitsThePathAndLeavesADecoy() {
        cycle(1);
        // onPath stands 6 blocks ahead on the look line and aside is 3 blocks off it.
        Stage.Dummy onPath = dummy(0.5, 64, 6.5), aside = dummy(3.5, 64, 6.5);
        Stage.Passive chaser = s.spawn(Stage.Passive.TYPE.method_5883(s.world), 0.5, 64, -3);
        // A passive mob behind the start, aimed at the player, shows how the decoy redirects
        // chasers.
        chaser.method_5980(s.player);
        assertEquals(CONSUME, use());
        assertEquals("(0.50, 64.00, 12.50)", s.player.method_19538().toString());
        // The blink lands 12 blocks ahead; onPath loses 14 and gets a 60-tick effect at amplifier
        // 2, while aside is untouched.
        assertEquals(List.of(86.0F, 100.0F), List.of(onPath.method_6032(), aside.method_6032()));
        assertEquals(List.of(60, 2), List.of(onPath.method_6112(class_1294.field_5909).method_5584(), onPath.method_6112(class_1294.field_5909).method_5578()));
        s.ticks(1);
        // One tick later the chaser drops its target and walks to the start point.
        assertNull(chaser.method_5968());
        assertEquals("(0.50, 64.00, 0.50)", chaser.method_5942().destination.toString());
        s.ticks(59);
        // Sixty ticks in, a newly set target survives the next tick, so the decoy's hold lasts 60
        // ticks.
        chaser.method_5980(s.player);
        s.ticks(1);
        assertSame(s.player, chaser.method_5968());
    }

    @Test
    void aBlockedBlinkFailsWithoutCostingTheCooldown() {
        cycle(1);
        // Stone fills x -1 to 1, y 63 to 66, z 1 to 14, leaving no room along the warp line.
        s.fill(-1, 63, 1, 1, 66, 14, class_2246.field_10340);
        assertEquals(FAIL, use());
        assertEquals("§c✖ The rift is blocked — no space to warp.", bar());
        // A refused blink records no cd1, so it can be retried at once.
        assertFalse(data().method_10545("cd1"));
        assertEquals("(0.50, 64.00, 0.50)", s.player.method_19538().toString());
    }

    @Test
    void singularityPullsAndShredsThenCollapsesOutward() {
        // Two changes select spell 2.
        cycle(2);
        // The centre is 16 blocks ahead of the eyes: (0.5, 65.62, 16.5); each mob's middle is level with it.
        Stage.Dummy near = dummy(0.5, 64.72, 19.5), far = dummy(0.5, 64.72, 24.5), core = dummy(0.5, 64.72, 16.8);
        use();
        s.ticks(1);
        assertEquals(-0.24, near.method_18798().field_1350, 1.0E-3);
        // core, 0.3 blocks from the centre, is given the shared zero vector instead of a pull,
        // while near, 3 blocks beyond, moves 0.24 back along z.
        assertSame(class_243.field_1353, core.method_18798());
        s.ticks(9);
        // The first shred at tick 10 takes 4 from each mob in range, near at 3 blocks and far at
        // 8.
        assertEquals(List.of(96.0F, 96.0F), List.of(near.method_6032(), far.method_6032()));
        s.ticks(60);
        // By tick 70, near and core have lost 40 each and far 24.
        assertEquals(List.of(60.0F, 76.0F, 60.0F), List.of(near.method_6032(), far.method_6032(), core.method_6032()));
        // near, beyond the centre on +z, ends moving further away, and far ends moving back toward
        // the centre.
        assertTrue(near.method_18798().field_1350 > 0 && far.method_18798().field_1350 < 0);
        // core gets a set velocity of 0.5 up and 0.9 along +z.
        assertEquals("(0.00, 0.50, 0.90)", core.method_18798().toString());
    }

    @Test
    void targetsAreHostilesAndMobsAimingAtTheCasterNeverPlayersOrTamedPets() {
        s.fill(-10, 63, -10, 10, 63, 10, class_2246.field_10340);
        s.player.method_36457(90.0F);
        class_3222 other = new class_3222(s.server, s.world);
        other.method_23327(2.5, 64, 0.5);
        s.server.method_3760().add(other);
        Stage.Pet pet = s.spawn(Stage.Pet.TYPE.method_5883(s.world), 0.5, 64, 2.5);
        pet.method_6173(true, true);
        pet.method_5980(s.player);
        Stage.Passive idle = s.spawn(Stage.Passive.TYPE.method_5883(s.world), 0.5, 64, -2.5);
        Stage.Passive aggro = s.spawn(Stage.Passive.TYPE.method_5883(s.world), -2.5, 64, 0.5);
        aggro.method_5980(s.player);
        Stage.Dummy hostile = dummy(2.5, 64, 2.5);
        use();
        s.ticks(20);
        // The caster, another player, a tamed pet aiming at the caster and an idle passive mob all
        // keep full health.
        for (class_1309 spared : List.of(s.player, other, pet, idle)) assertEquals(20.0F, spared.method_6032());
        // A passive mob aiming at the caster and the hostile both take damage.
        assertTrue(aggro.method_6032() < 20.0F && hostile.method_6032() < 100.0F);
    }

    @Test
    void anEffectThatThrowsIsDroppedAndTheOthersGoOn() {
        // With an empty column 40 ahead, the queued meteor reaches a mob at y -64 there.
        Stage.Dummy landing = dummy(0.5, -64, 40.5);
        use();
        // The meteor is queued first, then the singularity, whose area holds a mob that throws
        // when given velocity.
        cycle(2);
        Stage.Dummy victim = dummy(0.5, 64.72, 13.5);
        s.spawn(new Stage.Dummy(Stage.Dummy.TYPE, s.world) {
            @Override
            public void method_18799(class_243 velocity) {
                throw new IllegalStateException("cannot be moved");
            }
        }, 0.5, 64.72, 19.5);
        use();
        s.ticks(20);
        // Pulled on the first tick, before the failing mob; never shredded on tick 10 or 20.
        assertEquals(0.24, victim.method_18798().field_1350, 1.0E-3);
        assertEquals(100.0F, victim.method_6032());
        // The meteor, queued in the same list as the failing singularity, still lands for its full
        // 30.
        assertEquals(70.0F, landing.method_6032());
    }

    @Test
    void tooltipNamesTheAttunedSpellAndDataChangesDoNotReplayTheEquipAnimation() {
        cycle(1);
        List<class_2561> lines = new ArrayList<>();
        ExampleMod.GRIMOIRE.method_7851(book, class_1792.class_9635.field_51353, lines, class_1836.field_41070);
        assertEquals("§fAttuned: " + GrimoireItem.SPELL_NAMES[1], lines.get(4).getString());
        assertTrue(ExampleMod.GRIMOIRE.method_7886(book));
        // Returning false for the same stack before and after means data writes do not replay the
        // hand's equip animation.
        assertFalse(((FabricItem) ExampleMod.GRIMOIRE).allowComponentsUpdateAnimation(s.player, class_1268.field_5808, book, book));
    }
}
