/*
 * Binds the generic adapter to a class_1309 and turns its coordinates into EntityPosition values.
 * The box position takes x and z from the method_1005 centre of method_5829 and y from field_1322.
 * getDeltaBox offsets that same method_5829 box, so stored positions and deltas share one
 * reference point.
 */
package io.symevo.backtracks.impl;

import io.symevo.backtracks.api.adapter.LivingEntityAdapter;
import io.symevo.backtracks.api.util.EntityPosition;

import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_243;

public class LivingEntityAdapterImpl extends LivingEntityAdapter<class_238> {
    private final class_1309 entity;

    public LivingEntityAdapterImpl(class_1309 entity) {
        // The entity also goes to the superclass, where getTracker casts it to TrackableEntity.
        super(entity);
        this.entity = entity;
    }

    @Override
    public EntityPosition getBoxPosition() {
        class_238 box = entity.method_5829();
        class_243 center = box.method_1005();
        return new EntityPosition(center.field_1352, box.field_1322, center.field_1350);
    }

    @Override
    public EntityPosition getPosition() {
        return new EntityPosition(entity.method_23317(), entity.method_23318(), entity.method_23321());
    }

    @Override
    public class_238 getDeltaBox(EntityPosition deltaPos) {
        return entity.method_5829().method_989(deltaPos.x, deltaPos.y, deltaPos.z);
    }
}
