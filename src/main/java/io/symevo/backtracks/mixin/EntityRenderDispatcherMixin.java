/*
 * After renderHitbox draws an entity's hitbox, this hook draws white boxes for the remembered
 * positions of class_1309 entities whose tracker reports any. A fresh adapter is built on each
 * call because the tracker itself lives on the entity. The same matrices and vertices are reused,
 * so the extra boxes go to the same target as the hitbox.
 */
package io.symevo.backtracks.mixin;

import io.symevo.backtracks.api.ExtraBoxRenderer;
import io.symevo.backtracks.impl.BoxRendererImpl;
import io.symevo.backtracks.impl.ClientAdapterImpl;
import io.symevo.backtracks.impl.LivingEntityAdapterImpl;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_898.class)
public class EntityRenderDispatcherMixin {
    @Inject(method = "renderHitbox", at = @At("TAIL"))
    private static void renderBoundingBoxHook(class_4587 matrices, class_4588 vertices, class_1297 entity, float tickDelta, CallbackInfo ci) {
        if (entity instanceof class_1309 le) {
            LivingEntityAdapterImpl entityAdapter = new LivingEntityAdapterImpl(le);
            if (entityAdapter.hasExtraPositions()) {
                BoxRendererImpl boxRenderer = new BoxRendererImpl(matrices, vertices);
                ExtraBoxRenderer.drawEntityExtraBoxes(ClientAdapterImpl.INSTANCE, entityAdapter, boxRenderer, 1f, 1f, 1f);
            }
        }
    }
}
