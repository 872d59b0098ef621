package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's ModInitializer: a mod's main entrypoint, called once at the start.
 */
public interface ModInitializer {
    void onInitialize();
}
