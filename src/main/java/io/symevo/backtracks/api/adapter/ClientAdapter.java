package io.symevo.backtracks.api.adapter;

import io.symevo.backtracks.api.util.EntityPosition;

import java.util.List;

/**
 * An API class that allows the current player and other stats needed to be fetched.
 */
public interface ClientAdapter {
    int MAX_PING = 500;

    /**
     * Get the ping of the player in milliseconds.
     * @return the ping
     */
    int getPing();

    /**
     * Whether the player is currently in the Single Player world.
     * @return yes/no
     */
    boolean isSinglePlayer();

    /**
     * The current position of the player
     * @return the entity position
     */
    EntityPosition getPlayerPosition();

    /**
     * Add the player info to the debug screen (F3)
     * @param target the strings about the player, the former lines will be displayed higher than the latter.
     */
    default void addDebugInfo(List<String> target) {
        if (!isSinglePlayer()) {
            int ping = getPing();
            if (ping != 0) {
                target.add("Ping: " + ping + " ms, Backtracking: " + String.format("%.2f", ping / 50f) + " ticks");
            } else {
                target.add("Ping: calculating..., Temporary no Backtracking");
            }
        }
    }

    /**
     * The ping of the player in ticks, capped at {@link #MAX_PING} milliseconds (10 ticks).
     * @return the ping in ticks
     */
    default double getPingTicks() {
        return Math.min(getPing(), MAX_PING) / 50d;
    }
}
