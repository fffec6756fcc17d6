// Stand-in for Minecraft 1.21.1: class_1937 (World): blocks by position, entities, game time, sounds played. Built and run here only, never shipped.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public static final class_5321 field_25179 = new class_5321(class_2960.method_60655("minecraft", "overworld"));
    public static final class_5321 field_25181 = new class_5321(class_2960.method_60655("minecraft", "the_end"));
    public final boolean field_9236;
    /** Stand-in only: every sound played here, in order. */
    public final List<Sound> sounds = new ArrayList<>();
    final List<class_1297> entities = new ArrayList<>();
    private final class_5321 key;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_8109 damageSources = new class_8109();
    long time;

    protected class_1937(class_5321 key, boolean isClient) {
        this.key = key;
        this.field_9236 = isClient;
    }

    public record Sound(class_3414 sound, class_243 pos) {
    }

    public class_5321 method_27983() {
        return key;
    }

    public long method_8510() {
        return time;
    }

    public MinecraftServer method_8503() {
        // With no server here, an entity's getServer call also gives null; a server world in
        // Minecraft returns its server.
        return null;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public boolean method_8649(class_1297 entity) {
        entity.moveTo(this, entity.method_23317(), entity.method_23318(), entity.method_23321());
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(sound, new class_243(x, y, z)));
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && e.method_5829().method_994(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    /** isSpaceEmpty: no solid block (a full cube here) overlaps the box. */
    public boolean method_8587(class_1297 entity, class_238 box) {
        // Only block cubes are checked; Minecraft also counts the collision boxes of other
        // entities and the world border.
        for (class_2338 p : class_2338.method_10097(class_2338.method_49637(box.field_1323, box.field_1322, box.field_1321),
                class_2338.method_49637(box.field_1320, box.field_1325, box.field_1324))) {
            class_238 cube = new class_238(p.method_10263(), p.method_10264(), p.method_10260(), p.method_10263() + 1, p.method_10264() + 1, p.method_10260() + 1);
            if (method_8320(p).method_51367() && cube.method_994(box)) return false;
        }
        return true;
    }

    /** getTopY: one above the highest solid or fluid block of the column, or the bottom of the world. */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        // The heightmap type is ignored, so every type gives the same height, while Minecraft's
        // heightmaps differ on blocks such as leaves.
        int top = -64;
        for (Map.Entry<class_2338, class_2680> e : blocks.entrySet()) {
            class_2338 p = e.getKey();
            if (p.method_10263() == x && p.method_10260() == z && (e.getValue().method_51367() || !e.getValue().method_26227().method_15769())) {
                top = Math.max(top, p.method_10264() + 1);
            }
        }
        return top;
    }

    /** raycast: walks the segment and stops at the first solid block (or fluid, when asked), at the face it enters. */
    public class_3965 method_17742(class_3959 ctx) {
        class_243 d = ctx.end.method_1020(ctx.start);
        // Samples the segment every 0.05 blocks against full cubes, so a thin corner can be
        // missed; Minecraft steps through each block's real shape.
        int steps = Math.max(1, (int) Math.ceil(d.method_1033() / 0.05));
        for (int i = 0; i <= steps; i++) {
            class_243 p = ctx.start.method_1019(d.method_1021((double) i / steps));
            class_2338 pos = class_2338.method_49637(p.field_1352, p.field_1351, p.field_1350);
            class_2680 state = method_8320(pos);
            if (state.method_51367() || (ctx.fluids == class_3959.class_242.field_1347 && !state.method_26227().method_15769())) {
                double t = 0;
                double[] s = {ctx.start.field_1352, ctx.start.field_1351, ctx.start.field_1350};
                double[] dir = {d.field_1352, d.field_1351, d.field_1350};
                int[] lo = {pos.method_10263(), pos.method_10264(), pos.method_10260()};
                for (int a = 0; a < 3; a++) {
                    if (dir[a] != 0) t = Math.max(t, Math.min((lo[a] - s[a]) / dir[a], (lo[a] + 1 - s[a]) / dir[a]));
                }
                return new class_3965(ctx.start.method_1019(d.method_1021(t)), pos, false);
            }
        }
        return new class_3965(ctx.end, class_2338.method_49637(ctx.end.field_1352, ctx.end.field_1351, ctx.end.field_1350), true);
    }
}
