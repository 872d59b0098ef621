package net.minecraft;

/**
 * Stand-in for Minecraft's PlayerListEntry (intermediary class_640): a player's entry in the player list.
 */
public class class_640 {
    private final int latency;

    public class_640(int latency) {
        this.latency = latency;
    }

    /** getLatency: the ping in milliseconds that the server reports */
    public int method_2959() {
        return latency;
    }
}
