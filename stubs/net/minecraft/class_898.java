package net.minecraft;

/**
 * Stand-in for Minecraft's EntityRenderDispatcher (intermediary class_898).
 */
public class class_898 {
    /** Draws the entity's box, relative to the entity's position, white. */
    public static void renderHitbox(class_4587 matrices, class_4588 vertices, class_1297 entity, float tickDelta) {
        class_238 box = entity.method_5829().method_989(-entity.method_23317(), -entity.method_23318(), -entity.method_23321());
        class_761.method_22982(matrices, vertices, box, 1f, 1f, 1f, 1f);
    }
}
