// Stand-in for Fabric Loader's net.fabricmc.api.ModInitializer. Built and run here only, never shipped.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
