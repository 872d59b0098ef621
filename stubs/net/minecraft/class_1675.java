package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

/**
 * Stand-in for Minecraft's ProjectileUtil (intermediary class_1675): which entity a ray hits.
 */
public class class_1675 {
    /**
     * The nearest entity, among the others in {@code box}, whose box (grown by its targeting margin) the
     * segment from {@code startVec} to {@code endVec} enters within {@code maxSquaredDistance}; null if none.
     */
    public static class_3966 raycast(class_1297 entity, class_243 startVec, class_243 endVec, class_238 box, Predicate<class_1297> predicate, double maxSquaredDistance) {
        double nearest = maxSquaredDistance;
        class_3966 hit = null;
        for (class_1297 other : entity.method_37908().method_8333(entity, box, predicate)) {
            Optional<class_243> pos = other.method_5829().method_1014(other.method_5871()).method_992(startVec, endVec);
            if (pos.isPresent() && startVec.method_1025(pos.get()) < nearest) {
                nearest = startVec.method_1025(pos.get());
                hit = new class_3966(other, pos.get());
            }
        }
        return hit;
    }
}
