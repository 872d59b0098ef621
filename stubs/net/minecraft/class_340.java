package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for Minecraft's DebugHud (intermediary class_340): the F3 screen.
 */
public class class_340 {
    /** The lines of the left column. */
    public List<String> getLeftText() {
        class_746 player = class_310.method_1551().field_1724;
        List<String> lines = new ArrayList<>();
        lines.add(String.format(Locale.ROOT, "XYZ: %.3f / %.3f / %.3f", player.method_23317(), player.method_23318(), player.method_23321()));
        return lines;
    }
}
