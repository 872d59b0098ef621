package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_340;
import net.minecraft.class_3966;
import net.minecraft.class_4587;
import net.minecraft.class_746;
import net.minecraft.class_898;

/**
 * Stand-in for Minecraft's client main class: a player at 0 64 0 in a world, played by the commands
 * typed on standard input, one a line, printing what the game shows (see the README).
 */
public class Main {
    public static void main(String[] args) throws IOException {
        class_310 client = class_310.method_1551();
        class_1937 world = new class_1937();
        class_746 player = new class_746(world, 0, 64, 0);
        client.field_1724 = player;
        world.entities.add(player);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] word = line.trim().split("\\s+");
            switch (word[0]) {
                case "" -> { }
                case "ping" -> player.field_3944.setLatency(player.method_5667(), Integer.parseInt(word[1]));
                case "singleplayer" -> client.inSingleplayer = word[1].equals("on");
                case "spawn" -> {
                    world.entities.add(new class_1309(world, number(word[1]), number(word[2]), number(word[3])));
                    System.out.println("entity " + (world.entities.size() - 1));
                }
                case "walk" -> world.entities.get(Integer.parseInt(word[1])).setStep(number(word[2]), number(word[3]), number(word[4]));
                case "tick" -> {
                    // Time moves only on this command, in whole ticks, while Minecraft ticks 20
                    // times a second by itself.
                    for (int t = word.length > 1 ? Integer.parseInt(word[1]) : 1; t > 0; t--) {
                        for (class_1297 entity : List.copyOf(world.entities)) {
                            if (entity instanceof class_1309 living) {
                                living.tick();
                            }
                        }
                    }
                }
                case "f3" -> new class_340().getLeftText().forEach(System.out::println);
                case "hitboxes" -> {
                    for (int i = 1; i < world.entities.size(); i++) {
                        int n = i;
                        class_898.renderHitbox(new class_4587(), (box, r, g, b, a) -> System.out.println(String.format(Locale.ROOT,
                                "entity %d box %.2f %.2f %.2f %.2f %.2f %.2f rgba %.2f %.2f %.2f %.2f",
                                n, box.minX, box.field_1322, box.minZ, box.maxX, box.maxY, box.maxZ, r, g, b, a)), world.entities.get(i), 1f);
                    }
                }
                case "aim" -> {
                    class_243 eyes = new class_243(player.method_23317(), player.method_23318() + 1.62, player.method_23321());
                    class_243 target = new class_243(number(word[1]), number(word[2]), number(word[3]));
                    class_238 box = new class_238(eyes.field_1352, eyes.field_1351, eyes.field_1350, target.field_1352, target.field_1351, target.field_1350).method_1014(1);
                    // Any entity may be hit here. Minecraft's client aims only at entities that
                    // can be hit and aren't spectators.
                    class_3966 hit = class_1675.raycast(player, eyes, target, box, entity -> true, eyes.method_1025(target));
                    System.out.println(hit == null ? "nothing" : String.format(Locale.ROOT, "entity %d at %.2f %.2f %.2f",
                            world.entities.indexOf(hit.entity), hit.pos.field_1352, hit.pos.field_1351, hit.pos.field_1350));
                }
                default -> System.out.println("unknown command: " + line);
            }
        }
    }

    private static double number(String text) {
        return Double.parseDouble(text);
    }
}
