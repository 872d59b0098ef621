package io.symevo.backtracks.mixin;

import java.util.List;

import net.minecraftforge.network.HandshakeMessages;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HandshakeMessages.C2SModListReply.class)
public class C2SModListReplyMixin {

    @Shadow private List<String> mods;

    // Leaves this mod out of the mod list reported to the server
    @Inject(method = "<init>()V", at = @At("TAIL"))
    public void initHook(CallbackInfo ci) {
        mods.remove("backtracks");
    }
}
