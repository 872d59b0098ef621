package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Minecraft's ClientPlayNetworkHandler (intermediary class_634): holds the player list that
 * the server sends.
 */
public class class_634 {
    private final Map<UUID, class_640> playerList = new HashMap<>();

    /** The server reports a player's latency. */
    public void setLatency(UUID player, int latency) {
        playerList.put(player, new class_640(latency));
    }

    /** getPlayerListEntry */
    public class_640 method_2871(UUID player) {
        return playerList.get(player);
    }
}
