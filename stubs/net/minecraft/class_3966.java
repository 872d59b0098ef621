package net.minecraft;

/**
 * Stand-in for Minecraft's EntityHitResult (intermediary class_3966): the entity hit, and where.
 */
public class class_3966 {
    public final class_1297 entity;
    public final class_243 pos;

    public class_3966(class_1297 entity, class_243 pos) {
        this.entity = entity;
        this.pos = pos;
    }
}
