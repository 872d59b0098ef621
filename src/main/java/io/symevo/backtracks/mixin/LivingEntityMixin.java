/*
 * Gives every class_1309 its own EntityTracker and feeds it once per tick. The hook sits at the
 * head of tick, so each position is recorded before that tick's own logic runs.
 */
package io.symevo.backtracks.mixin;

import io.symevo.backtracks.api.EntityTracker;
import io.symevo.backtracks.api.extension.TrackableEntity;
import io.symevo.backtracks.impl.ClientAdapterImpl;
import io.symevo.backtracks.impl.LivingEntityAdapterImpl;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class LivingEntityMixin implements TrackableEntity {
    /**
     * Created with each entity and kept for its lifetime; LivingEntityAdapter reaches it by
     * casting the entity.
     */
    private final EntityTracker tracker = new EntityTracker();

    @Override
    public EntityTracker getTracker() {
        return tracker;
    }

    @Inject(method = "tick", at = @At("HEAD"))
    public void onTick(CallbackInfo ci) {
        new LivingEntityAdapterImpl((class_1309) (Object) this).updateTracker(ClientAdapterImpl.INSTANCE);
    }
}
