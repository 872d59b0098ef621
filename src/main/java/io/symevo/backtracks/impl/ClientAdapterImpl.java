/*
 * Reads player state from the class_310 singleton for the shared client logic. Each getter looks
 * up field_1724 again on every call. When it is null, the getters fall back to defaults: the
 * origin for the position and 0 for the ping.
 */
package io.symevo.backtracks.impl;

import io.symevo.backtracks.api.adapter.ClientAdapter;
import io.symevo.backtracks.api.util.EntityPosition;

import net.minecraft.class_310;
import net.minecraft.class_640;
import net.minecraft.class_746;

public class ClientAdapterImpl implements ClientAdapter {
    /**
     * Single shared instance used by all four mixin hooks; the class keeps no fields of its own.
     */
    public static final ClientAdapter INSTANCE = new ClientAdapterImpl();

    @Override
    public boolean isSinglePlayer() {
        return class_310.method_1551().method_1542();
    }

    @Override
    public EntityPosition getPlayerPosition() {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) {
            return new EntityPosition(0, 0, 0);
        } else {
            return new EntityPosition(player.method_23317(), player.method_23318(), player.method_23321());
        }
    }

    @Override
    public int getPing() {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) {
            return 0;
        }
        class_640 playerInfoEntry = player.field_3944.method_2871(player.method_5667());
        // A ping of 0, from here or the null player, makes getPingTicks 0. Trackers then clear
        // their history, and addDebugInfo shows the calculating message.
        return playerInfoEntry != null ? playerInfoEntry.method_2959() : 0;
    }
}
