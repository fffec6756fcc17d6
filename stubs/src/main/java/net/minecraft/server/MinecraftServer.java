// Stand-in for Minecraft 1.21.1: net.minecraft.server.MinecraftServer, with an overworld and the End. Built and run here only, never shipped.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {
    private final Map<class_5321, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();

    public MinecraftServer() {
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179));
        worlds.put(class_1937.field_25181, new class_3218(this, class_1937.field_25181));
    }

    public class_3218 method_3847(class_5321 key) {
        return worlds.get(key);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    /** One server tick: every world ticks, then the END_SERVER_TICK listeners run (as Fabric API hooks them in). */
    public void tick() {
        for (class_3218 world : worlds.values()) world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
