package io.symevo.backtracks.mixin;

import io.symevo.backtracks.impl.ClientAdapterImpl;
import io.symevo.backtracks.impl.LivingEntityAdapterImpl;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Extends the raycast. When the game's raycast finds no entity, this hook tests the ray against
 * the remembered boxes of nearby class_1309 entities and keeps the nearest hit. Candidates come
 * from method_8333 on the shooter's world, over aabb.method_1014(3D), using the same predicate.
 * Each history box is passed through method_1014 with the candidate's method_5871 value before it
 * is tested.
 */
@Mixin(class_1675.class)
public class ProjectileUtilMixin {
    @Inject(method = "raycast", at = @At(value = "RETURN", shift = At.Shift.BEFORE), cancellable = true)
    private static void rayTraceEntitiesHook(class_1297 entity, class_243 startVec, class_243 endVec, class_238 aabb, Predicate<class_1297> predicate, double reach, CallbackInfoReturnable<class_3966> cir) {
        // Only runs when the raycast found nothing, so a real hit always takes priority over a
        // remembered box.
        if (cir.getReturnValue() == null) {
            class_1937 world = entity.method_37908();
            // dis starts at reach and shrinks with each closer hit; 0 marks a ray that starts
            // inside a box.
            double dis = reach;
            class_1297 target = null;
            class_243 hitVec = null;
            for (class_1297 ent : world.method_8333(entity, aabb.method_1014(3D), predicate)) {
                if (ent instanceof class_1309 le) {
                    LivingEntityAdapterImpl entityAdapter = new LivingEntityAdapterImpl(le);
                    // Skips entities whose tracker reports no extra positions, such as one with an
                    // empty history.
                    if (!entityAdapter.hasExtraPositions()) continue;
                    for (class_238 prevBox : entityAdapter.getExtraPositions(ClientAdapterImpl.INSTANCE)) {
                        class_238 box = prevBox.method_1014(ent.method_5871());
                        Optional<class_243> optional = box.method_992(startVec, endVec);
                        // A ray starting inside the box counts as distance 0. It takes the target
                        // while dis is not negative, and the hit point falls back to startVec when
                        // method_992 found none.
                        if (box.method_1006(startVec)) {
                            if (dis >= 0.0D) {
                                target = ent;
                                hitVec = optional.orElse(startVec);
                                dis = 0.0D;
                            }
                        } else if (optional.isPresent()) {
                            class_243 hit = optional.get();
                            double distance = startVec.method_1025(hit);
                            if (distance < dis || dis == 0.0D) {
                                // A candidate whose method_5668 equals the shooter's only replaces
                                // the target while dis is 0, and it leaves dis at 0.
                                if (ent.method_5668() != entity.method_5668()) {
                                    target = ent;
                                    hitVec = hit;
                                    dis = distance;
                                } else if (dis == 0.0D) {
                                    target = ent;
                                    hitVec = hit;
                                }
                            }
                        }
                    }
                }
            }
            // A new result is set only if some box was hit; otherwise the null result stands.
            if (target != null) {
                cir.setReturnValue(new class_3966(target, hitVec));
            }
        }
    }
}
