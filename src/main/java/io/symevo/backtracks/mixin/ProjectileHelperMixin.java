package io.symevo.backtracks.mixin;

import io.symevo.backtracks.api.adapter.ClientAdapter;
import io.symevo.backtracks.impl.ClientAdapterImpl;
import io.symevo.backtracks.impl.LivingEntityAdapterImpl;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ProjectileUtil.class)
public class ProjectileHelperMixin {

    // When nothing was hit, retries the ray against the extra tracked boxes of living entities
    @Inject(method = "getEntityHitResult(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/phys/Vec3;Lnet/minecraft/world/phys/Vec3;Lnet/minecraft/world/phys/AABB;Ljava/util/function/Predicate;D)Lnet/minecraft/world/phys/EntityHitResult;",
            at = @At(value = "RETURN", shift = At.Shift.BEFORE), cancellable = true)
    private static void rayTraceEntitiesHook(Entity shooter, Vec3 startVec, Vec3 endVec, AABB boundingBox,
                                             Predicate<Entity> filter, double distance,
                                             CallbackInfoReturnable<EntityHitResult> cir) {
        if (cir.getReturnValue() == null) {
            Level world = shooter.f_19853_;
            double dis = distance;
            Entity entity = null;
            Vec3 hitVec = null;
            for (Entity target : world.m_6249_(shooter, boundingBox.m_82400_(3.0), filter)) {
                if (target instanceof LivingEntity) {
                    ClientAdapter ca = ClientAdapterImpl.INSTANCE;
                    LivingEntityAdapterImpl entityAdapter = new LivingEntityAdapterImpl((LivingEntity) target);
                    if (!entityAdapter.hasExtraPositions()) continue;
                    for (AABB prevBox : entityAdapter.getExtraPositions(ca)) {
                        AABB aabb = prevBox.m_82400_(target.m_6143_());
                        Optional<Vec3> optional = aabb.m_82371_(startVec, endVec);
                        if (aabb.m_82390_(startVec)) {
                            if (dis >= 0.0D) {
                                entity = target;
                                hitVec = optional.orElse(startVec);
                                dis = 0.0D;
                            }
                        } else if (optional.isPresent()) {
                            Vec3 hitPos = optional.get();
                            double hitDistance = startVec.m_82557_(hitPos);
                            if (hitDistance < dis || dis == 0.0D) {
                                if (target.m_20201_() == shooter.m_20201_() && !target.canRiderInteract()) {
                                    if (dis == 0.0D) {
                                        entity = target;
                                        hitVec = hitPos;
                                    }
                                } else {
                                    entity = target;
                                    hitVec = hitPos;
                                    dis = hitDistance;
                                }
                            }
                        }
                    }
                }
            }

            if (entity != null) {
                cir.setReturnValue(new EntityHitResult(entity, hitVec));
            }
        }
    }

}
