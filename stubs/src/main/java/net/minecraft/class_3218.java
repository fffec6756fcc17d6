// Stand-in for Minecraft 1.21.1: class_3218 (ServerWorld): ticks its entities and records the particles spawned. Built and run here only, never shipped.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    /** Stand-in only: every spawnParticles call, in order. */
    public final List<Particles> particles = new ArrayList<>();
    private final MinecraftServer server;

    public class_3218(MinecraftServer server, class_5321 key) {
        super(key, false);
        this.server = server;
    }

    public record Particles(class_2394 type, class_243 pos, int count) {
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    public class_1297 method_14190(UUID uuid) {
        for (class_1297 e : entities) {
            if (e.method_5667().equals(uuid)) return e;
        }
        return null;
    }

    public <T extends class_2394> int method_14199(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particles(type, new class_243(x, y, z), count));
        // Returns count here; Minecraft returns how many players were sent the particles.
        return count;
    }

    /** One world tick: the game time advances by one and every entity ticks. */
    public void tick() {
        time++;
        for (class_1297 e : new ArrayList<>(entities)) e.method_5773();
    }
}
