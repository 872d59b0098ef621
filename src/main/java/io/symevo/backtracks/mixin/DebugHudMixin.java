/*
 * Appends the ping and backtracking lines in place to the list that getLeftText returns, just as
 * it returns. addDebugInfo adds nothing in single player.
 */
package io.symevo.backtracks.mixin;

import io.symevo.backtracks.impl.ClientAdapterImpl;

import java.util.List;

import net.minecraft.class_340;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_340.class)
public class DebugHudMixin {
    @Inject(method = "getLeftText", at = @At("RETURN"))
    public void debugInfoLeftHook(CallbackInfoReturnable<List<String>> cir) {
        ClientAdapterImpl.INSTANCE.addDebugInfo(cir.getReturnValue());
    }
}
