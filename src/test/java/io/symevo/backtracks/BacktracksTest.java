/*
 * Launches the game through the launcher with scripted standard input and checks the printed lines
 * for the mod's hitboxes, debug text and crosshair hits. play swaps the JVM's standard streams for
 * one launch and always restores them; boxes keeps only hitbox lines. WALKED sets a 150 ms ping
 * and has entity 1 start at x 2 and move 0.5 a tick for 5 ticks, ending at x 4.5.
 */
package io.symevo.backtracks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.List;

import net.fabricmc.loader.Launcher;

import org.junit.jupiter.api.Test;

/**
 * Plays the game with the mod as the README starts it: commands in, printed lines out.
 */
class BacktracksTest {
    private static final String WALKED = "ping 150\nspawn 2 64 0\nwalk 1 0.5 0 0\ntick 5\n";
    private static final String VANILLA_BOX = "entity 1 box -0.30 0.00 -0.30 0.30 1.80 0.30 rgba 1.00 1.00 1.00 1.00";

    private static List<String> play(String commands) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(commands.getBytes()));
        System.setOut(new PrintStream(printed, true));
        // System.in and System.out are shared by the whole JVM, so two plays must never run at the
        // same time.
        try {
            Launcher.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString().lines().toList();
    }

    private static List<String> boxes(List<String> lines) {
        return lines.stream().filter(line -> line.contains(" box ")).toList();
    }

    @Test
    void tracksAndDrawsPastBoxes() throws Exception {
        assertEquals(List.of(VANILLA_BOX,
                "entity 1 box 0.20 0.00 -0.30 0.80 1.80 0.30 rgba 1.00 1.00 1.00 0.50",
                "entity 1 box -0.80 0.00 -0.30 -0.20 1.80 0.30 rgba 1.00 1.00 1.00 0.60",
                "entity 1 box -1.30 0.00 -0.30 -0.70 1.80 0.30 rgba 1.00 1.00 1.00 0.40",
                "entity 1 box -1.80 0.00 -0.30 -1.20 1.80 0.30 rgba 1.00 1.00 1.00 0.20"),
                boxes(play(WALKED + "hitboxes\n")));
    }

    @Test
    void showsPingOnDebugScreen() throws Exception {
        // 150 ms over a 50 ms game tick gives the 3.00 ticks shown.
        assertTrue(play("ping 150\nf3\n").contains("Ping: 150 ms, Backtracking: 3.00 ticks"));
    }

    @Test
    void crosshairHitsPastPositionOnly() throws Exception {
        // The eyes sit at 0 65.62 0, and the first ray ends at x 3, short of the current box,
        // which starts at x 4.2. The ray enters at x 2.7, where y is 65.62 - 0.72 × 0.9 ≈ 64.97.
        // That is the face of a box from 2.7 to 3.3, 1.5 behind the entity. The second ray reaches
        // x 2.7 at z 4.5, outside z -0.3 to 0.3.
        assertEquals(List.of("entity 1", "entity 1 at 2.70 64.97 0.00", "nothing"), play(WALKED + "aim 3 64.9 0\naim 3 64.9 5\n"));
    }

    @Test
    void fractionalPingInterpolatesOldestBox() throws Exception {
        // 130 ms is 2.6 ticks, and at 0.5 a tick that is 1.3 behind, the centre of the expected
        // box from -1.60 to -1.00.
        List<String> boxes = boxes(play(WALKED.replace("ping 150", "ping 130") + "hitboxes\n"));
        assertEquals("entity 1 box -1.60 0.00 -0.30 -1.00 1.80 0.30 rgba 1.00 1.00 1.00 0.20", boxes.get(boxes.size() - 1));
    }

    @Test
    void noBacktrackingWithoutPingOrInSinglePlayer() throws Exception {
        List<String> lines = play(WALKED.replace("ping 150\n", "") + "f3\nhitboxes\nsingleplayer on\nping 150\nf3\n");
        assertEquals(List.of("entity 1", "XYZ: 0.000 / 64.000 / 0.000", "Ping: calculating..., Temporary no Backtracking",
                VANILLA_BOX, "XYZ: 0.000 / 64.000 / 0.000"), lines);
    }

    @Test
    void farEntityGetsNoExtraBoxes() throws Exception {
        assertEquals(List.of(VANILLA_BOX), boxes(play(WALKED.replace("spawn 2", "spawn 32") + "hitboxes\n")));
    }

    @Test
    void historyShrinksOnceEntityStops() throws Exception {
        assertEquals(List.of(VANILLA_BOX), boxes(play(WALKED + "walk 1 0 0 0\ntick 3\nhitboxes\n")));
    }

    @Test
    void pingOver500IsCappedAtTenTicks() throws Exception {
        // 800 ms would be 16 ticks; after a 15-tick walk only 12 box lines are expected, the
        // vanilla one included.
        assertEquals(12, boxes(play(WALKED.replace("ping 150", "ping 800").replace("tick 5", "tick 15") + "hitboxes\n")).size());
    }
}
