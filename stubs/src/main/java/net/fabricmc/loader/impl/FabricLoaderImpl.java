// Stand-in for Fabric Loader's entrypoint handling: reads fabric.mod.json, calls each main entrypoint and then each client
// entrypoint, then lets the game load the client's particle definitions. Built and run here only, never shipped.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.loader.impl.launch.KnotClassLoader;

public final class FabricLoaderImpl {
    private static boolean loaded;

    private FabricLoaderImpl() {
    }

    /** Loads the mod once per run, as the game starts it once. */
    public static synchronized void load() throws ReflectiveOperationException, IOException {
        if (loaded) return;
        loaded = true;
        JsonObject entrypoints = KnotClassLoader.modJson().getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(main.getAsString())).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(client.getAsString())).onInitializeClient();
        }
        ParticleFactoryRegistry.getInstance().reload();
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className, true, FabricLoaderImpl.class.getClassLoader()).getDeclaredConstructor().newInstance();
    }
}
