/*
 * Each Stage creates a server, takes its overworld and adds one server player to its player list,
 * so every server tick runs the mod's end-of-tick hook over that player. fill, portalRoom and
 * spawn build the scene in that one world, and ticks advances it. The nested mob types give tests
 * a goal-less hostile with 100 health, a passive mob and a tameable mob.
 */
package com.example;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1314;
import net.minecraft.class_1321;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

/** The mod loaded as Fabric Loader loads it, and a stand-in server with one survival player in the overworld. */
final class Stage {
    final MinecraftServer server = new MinecraftServer();
    final class_3218 world = server.method_3847(class_1937.field_25179);
    final class_3222 player = new class_3222(server, world);

    Stage() {
        // Field initializers have already run, so the server, world and player exist before the
        // loader is called; a load happens for every Stage.
        try {
            FabricLoaderImpl.load();
        } catch (Exception e) {
            // Wrapping the checked exception lets Stage be created in field initializers and
            // lambdas without a throws clause.
            throw new IllegalStateException(e);
        }
        // Being on this list puts the player in the tick hook's player loop.
        server.method_3760().add(player);
    }

    void fill(int x1, int y1, int z1, int x2, int y2, int z2, class_2248 block) {
        // Fills the inclusive box between the two corners, in either order, with the block's
        // default state.
        for (class_2338 p : class_2338.method_10097(new class_2338(x1, y1, z1), new class_2338(x2, y2, z2))) {
            world.method_8501(p, block.method_9564());
        }
    }

    /** A 3x3 End portal at (-1..1, y, -1..1) in a ring of frames, on a stone floor. */
    void portalRoom(int y) {
        // A 17x17 stone floor one block below; the two frame fills form a plus that the portal
        // fill then overwrites in its 3x3 middle, leaving twelve frames with the four corners
        // empty, so the portal fill must come last.
        fill(-8, y - 1, -8, 8, y - 1, 8, class_2246.field_10340);
        fill(-2, y, -1, 2, y, 1, class_2246.field_10398);
        fill(-1, y, -2, 1, y, 2, class_2246.field_10398);
        fill(-1, y, -1, 1, y, 1, class_2246.field_10027);
    }

    /**
     * portalRoom(64) in a form usable as a Consumer<Stage>.
     */
    static void portalRoom64(Stage s) {
        s.portalRoom(64);
    }

    void ticks(int n) {
        // One call per tick, each a full server tick.
        for (int i = 0; i < n; i++) server.tick();
    }

    <T extends net.minecraft.class_1297> T spawn(T mob, double x, double y, double z) {
        // Positioned before being added to the world.
        mob.method_23327(x, y, z);
        world.method_8649(mob);
        return mob;
    }

    /** A hostile mob without goals, so it stays where it is put. */
    static class Dummy extends class_1588 {
        /**
         * Uses the same spawn group as the boss, and the static block registers its 100-health
         * attributes when the class initializes, before any Dummy is built.
         */
        static final class_1299<Dummy> TYPE = class_1299.class_1300.method_5903(Dummy::new, class_1311.field_6302).method_5905("dummy");

        static {
            FabricDefaultAttributeRegistry.register(TYPE, class_1588.method_26918().method_26868(class_5134.field_23716, 100.0));
        }

        Dummy(class_1299<? extends Dummy> type, class_1937 world) {
            super(type, world);
        }
    }

    static class Passive extends class_1314 {
        /**
         * Passive and Pet use another group and register no attributes here.
         */
        static final class_1299<Passive> TYPE = class_1299.class_1300.method_5903(Passive::new, class_1311.field_17715).method_5905("passive");

        Passive(class_1299<? extends Passive> type, class_1937 world) {
            super(type, world);
        }
    }

    static class Pet extends class_1321 {
        static final class_1299<Pet> TYPE = class_1299.class_1300.method_5903(Pet::new, class_1311.field_17715).method_5905("pet");

        Pet(class_1299<? extends Pet> type, class_1937 world) {
            super(type, world);
        }
    }
}
