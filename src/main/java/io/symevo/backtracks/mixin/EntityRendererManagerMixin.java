/*
 * Draws extra boxes alongside entity bounding boxes. After renderBoundingBox finishes, a living
 * entity is wrapped in an adapter. If the adapter reports extra positions, the same matrix stack
 * and vertex buffer are wrapped in a box renderer and passed to the shared drawing routine.
 */
package io.symevo.backtracks.mixin;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import io.symevo.backtracks.api.ExtraBoxRenderer;
import io.symevo.backtracks.impl.BoxRendererImpl;
import io.symevo.backtracks.impl.ClientAdapterImpl;
import io.symevo.backtracks.impl.LivingEntityAdapterImpl;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityRendererManager.class)
public class EntityRendererManagerMixin {

    @Inject(method = "renderBoundingBox", at = @At("TAIL"))
    public void renderBoundingBoxHook(
            MatrixStack matrixStack,
            IVertexBuilder buffer,
            Entity e,
            float r,
            float g,
            float b,
            CallbackInfo ci) {
        // Other entities keep only the normal box, since the adapter is built only from a
        // LivingEntity.
        if (e instanceof LivingEntity) {
            LivingEntityAdapterImpl entityAdapter = new LivingEntityAdapterImpl((LivingEntity) e);
            if (entityAdapter.hasExtraPositions()) {
                BoxRendererImpl boxRenderer = new BoxRendererImpl(matrixStack, buffer);
                // Passes on the same r, g, b given to the bounding box, so the extra boxes share
                // its colour.
                ExtraBoxRenderer.drawEntityExtraBoxes(ClientAdapterImpl.INSTANCE, entityAdapter, boxRenderer, r, g, b);
            }
        }
    }

}
