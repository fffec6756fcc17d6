// The start: a short scripted session doing the part of Fabric Loader and of the game (server and client) that the mod
// needs, then printing what the mod's code computed. Part of the stand-in; built and run here only, never shipped.
package net.fabricmc.loader.impl;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5454;
import net.minecraft.class_5617;
import net.minecraft.class_5619;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_7923;
import net.minecraft.class_922;
import net.minecraft.server.MinecraftServer;

public final class Example {
    private static final String[] RESULTS = {"SUCCESS", "CONSUME", "PASS", "FAIL"};

    private Example() {
    }

    public static void main(String[] args) throws Exception {
        FabricLoaderImpl.load();
        System.out.println("Mod loaded: items " + class_7923.field_41178.method_10235() + ", entities " + class_7923.field_41177.method_10235()
                + ", particle factories " + ParticleFactoryRegistry.getInstance().factories.size());

        MinecraftServer server = new MinecraftServer();
        class_3218 world = server.method_3847(class_1937.field_25179);
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) world.method_8501(new class_2338(x, 63, z), class_2246.field_10340.method_9564());
        }
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                boolean inside = Math.abs(x) < 2 && Math.abs(z) < 2, corner = Math.abs(x) == 2 && Math.abs(z) == 2;
                if (!corner) world.method_8501(new class_2338(x, 64, z), (inside ? class_2246.field_10027 : class_2246.field_10398).method_9564());
            }
        }
        world.method_8501(new class_2338(0, 64, 5), class_2246.field_10260.method_9564());
        class_3222 player = new class_3222(server, world);
        player.method_23327(0.5, 64, 0.5);
        server.method_3760().add(player);

        System.out.println("\n1. Survival player without armour steps into the End portal at (0.5, 64, 0.5); one server tick:");
        server.tick();
        System.out.println("   player now at " + player.method_19538());
        player.chat.forEach(m -> System.out.println("   chat: " + plain(m)));
        player.actionBar.forEach(m -> System.out.println("   action bar: " + plain(m)));

        System.out.println("\n2. The player takes the Grimoire, faces north and right-clicks at an Omega boss 5 blocks ahead:");
        class_1799 book = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("modid", "grimoire")));
        player.method_6122(class_1268.field_5808, book);
        player.method_14251(world, 0.5, 64, -4.5, 180.0F, 18.0F);
        class_1308 boss = (class_1308) class_7923.field_41177.method_10223(class_2960.method_60655("modid", "omega_boss")).method_5883(world);
        boss.method_23327(0.5, 64, -9.5);
        world.method_8649(boss);
        System.out.println("   use: " + use(book, world, player) + " - " + plain(last(player)));
        for (int i = 0; i < 20; i++) server.tick();
        System.out.println("   after 20 ticks the boss has " + boss.method_6032() + " of " + boss.method_6063() + " health");
        player.method_5660(true);
        System.out.println("   sneak use: " + use(book, world, player) + " - " + plain(last(player)));
        player.method_5660(false);

        System.out.println("\n3. The client draws the boss and a player holding the Grimoire 10 ticks after its cast:");
        class_5617.class_5618 context = new class_5617.class_5618();
        class_638 clientWorld = new class_638(class_1937.field_25179);
        clientWorld.setTime(world.method_8510() + 10);
        class_742 holder = new class_742(clientWorld);
        holder.method_6122(class_1268.field_5808, book);
        render(boss, context);
        render(holder, context);

        System.out.println("\n4. Dimension changes into the End:");
        class_5454 toEnd = new class_5454(server.method_3847(class_1937.field_25181), new class_243(0.5, 64, 0.5));
        class_1297 moved = player.method_5731(toEnd);
        System.out.println("   without armour: " + (moved == null ? "refused" : "accepted") + ", player at " + player.method_19538()
                + " in " + player.method_37908().method_27983());
        player.armor.set(3, new class_1799(class_1802.field_22027));
        moved = player.method_5731(toEnd);
        System.out.println("   with a netherite helmet: " + (moved == null ? "refused" : "accepted") + ", player at " + player.method_19538()
                + " in " + player.method_37908().method_27983());
    }

    private static String use(class_1799 book, class_3218 world, class_3222 player) {
        class_1271<class_1799> result = book.method_7909().method_7836(world, player, class_1268.field_5808);
        return RESULTS[result.method_5467().ordinal()];
    }

    private static class_2561 last(class_1657 player) {
        return player.actionBar.get(player.actionBar.size() - 1);
    }

    private static String plain(class_2561 text) {
        return text.getString().replaceAll("§.", "");
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_1309> void render(T entity, class_5617.class_5618 context) {
        class_1299<?> type = entity instanceof class_742 ? class_1299.field_6097 : entity.method_5864();
        class_922<T, ?> renderer = (class_922<T, ?>) class_5619.create(type, context);
        class_4597.class_4598 buffers = new class_4597.class_4598();
        renderer.method_4054(entity, 0.0F, 0.0F, new class_4587(), buffers, 0xF000F0);
        System.out.println("   " + renderer.getClass().getSimpleName() + ":");
        buffers.drawn.forEach((layer, vertices) -> System.out.println("     " + layer + ": texture "
                + buffers.textures.get(layer.texture) + ", " + vertices.size() + " vertices"));
    }
}
