package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for Fabric Loader's launcher: boots Mixin, adds the mixin configs of each mod on the class path
 * ({@code fabric.mod.json}), calls their {@code main} entrypoints, then runs the game's main class, all
 * through one class loader that applies the mixins. Mixin boots once per JVM; each start is a new game.
 */
public class Launcher {
    private static List<JsonObject> mods;
    private static IMixinTransformer transformer;

    public static void main(String[] args) throws Exception {
        if (mods == null) {
            boot();
        }
        // Each call builds a new loader, so the game's and the mods' classes and their static
        // state, such as the client singleton, start afresh. Fabric Loader launches the game only
        // once per JVM.
        ClassLoader game = new GameClassLoader(Launcher.class.getClassLoader());
        for (JsonObject mod : mods) {
            // Only main entrypoints run here; on a client, Fabric Loader also runs each mod's
            // client entrypoints.
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                Object initializer = game.loadClass(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
                ((ModInitializer) initializer).onInitialize();
            }
        }
        game.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    private static void boot() throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        List<JsonObject> found = new ArrayList<>();
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (InputStream in = url.openStream()) {
                JsonObject mod = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (JsonElement config : mod.getAsJsonArray("mixins")) {
                    Mixins.addConfiguration(config.getAsString());
                }
                found.add(mod);
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = LauncherMixinService.transformerFactory.createTransformer();
        mods = found;
    }

    static byte[] readClass(String name) throws IOException, ClassNotFoundException {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            return in.readAllBytes();
        }
    }

    /**
     * Defines the game's and the mods' classes itself, with the mixins applied; leaves the rest to its parent.
     */
    private static class GameClassLoader extends ClassLoader {
        GameClassLoader(ClassLoader parent) {
            super(parent);
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            // Only these two packages get mixins applied, while Fabric's loader transforms game
            // and mod classes in any package.
            if (!name.startsWith("net.minecraft.") && !name.startsWith("io.symevo.")) {
                return super.loadClass(name, resolve);
            }
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                if (loaded == null) {
                    try {
                        byte[] bytes = transformer.transformClassBytes(name, name, readClass(name));
                        loaded = defineClass(name, bytes, 0, bytes.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
                return loaded;
            }
        }
    }
}
