package io.symevo.backtracks.listener;

import io.symevo.backtracks.impl.ClientAdapterImpl;
import io.symevo.backtracks.impl.LivingEntityAdapterImpl;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@OnlyIn(Dist.CLIENT)
public class LivingEntityListener {

    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        if (event.getEntity().f_19853_.f_46443_) {
            LivingEntity entity = event.getEntityLiving();
            new LivingEntityAdapterImpl(entity).updateTracker(ClientAdapterImpl.INSTANCE);
        }
    }

}
