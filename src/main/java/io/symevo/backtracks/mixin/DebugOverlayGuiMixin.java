/*
 * Adds lines to the left-hand debug overlay text by handing the line list returned from
 * getDebugInfoLeft to the shared client adapter.
 */
package io.symevo.backtracks.mixin;

import io.symevo.backtracks.impl.ClientAdapterImpl;

import java.util.List;

import net.minecraft.client.gui.overlay.DebugOverlayGui;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DebugOverlayGui.class)
public class DebugOverlayGuiMixin {

    /**
     * Injected at every return, so each list the method produces reaches the adapter.
     */
    @Inject(method = "getDebugInfoLeft", at = @At("RETURN"))
    public void debugInfoLeftHook(CallbackInfoReturnable<List<String>> ci) {
        ClientAdapterImpl.INSTANCE.addDebugInfo(ci.getReturnValue());
    }

}
