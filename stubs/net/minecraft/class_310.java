package net.minecraft;

/**
 * Stand-in for Minecraft's MinecraftClient (intermediary class_310): the one client of the game.
 */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /** player: null outside a world */
    public class_746 field_1724;
    public boolean inSingleplayer;

    /** getInstance */
    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** isInSingleplayer */
    public boolean method_1542() {
        return inSingleplayer;
    }
}
