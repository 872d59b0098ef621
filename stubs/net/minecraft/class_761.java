package net.minecraft;

/**
 * Stand-in for Minecraft's WorldRenderer (intermediary class_761).
 */
public class class_761 {
    /** drawBox */
    public static void method_22982(class_4587 matrices, class_4588 vertices, class_238 box, float red, float green, float blue, float alpha) {
        vertices.box(box, red, green, blue, alpha);
    }
}
