// Stand-in for Fabric Loader's net.fabricmc.api.ClientModInitializer. Built and run here only, never shipped.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
