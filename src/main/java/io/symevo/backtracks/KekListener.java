package io.symevo.backtracks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class KekListener {

    @SubscribeEvent
    public void onWorldJoin(EntityJoinWorldEvent event) {
        if (event.getEntity() instanceof LocalPlayer) {
            Minecraft.m_91087_().f_91066_.m_92172_();
        }

    }
}
