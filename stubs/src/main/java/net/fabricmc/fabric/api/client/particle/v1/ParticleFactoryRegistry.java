// Stand-in for Fabric API's ParticleFactoryRegistry, with the game's particle loading: once the client entrypoints have run,
// reload() reads assets/<namespace>/particles/<name>.json for every registered factory and fails on a missing one.
// Built and run here only, never shipped.
package net.fabricmc.fabric.api.client.particle.v1;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_707;
import net.minecraft.class_7923;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
    private final Map<class_2396<?>, PendingParticleFactory<?>> pending = new LinkedHashMap<>();
    /** Stand-in only: the factories made at the last reload, by particle id. */
    public final Map<class_2960, class_707<?>> factories = new LinkedHashMap<>();

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) {
        pending.put(type, factory);
    }

    public void reload() throws IOException {
        for (Map.Entry<class_2396<?>, PendingParticleFactory<?>> e : pending.entrySet()) {
            class_2960 id = class_7923.field_41180.method_10221(e.getKey());
            String path = "assets/" + id.method_12836() + "/particles/" + id.method_12832() + ".json";
            try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
                if (in == null) throw new IllegalStateException("Missing particle definition " + path);
                JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                List<class_2960> sprites = new ArrayList<>();
                for (JsonElement sprite : json.getAsJsonArray("textures")) {
                    String[] parts = sprite.getAsString().split(":", 2);
                    sprites.add(parts.length == 2 ? class_2960.method_60655(parts[0], parts[1]) : class_2960.method_60655("minecraft", parts[0]));
                }
                factories.put(id, e.getValue().create(() -> sprites));
            }
        }
    }

    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(FabricSpriteProvider provider);
    }
}
