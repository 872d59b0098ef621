package net.minecraft;

/**
 * Stand-in for Minecraft's VertexConsumer (intermediary class_4588): what a box is drawn into.
 */
public interface class_4588 {
    void box(class_238 box, float red, float green, float blue, float alpha);
}
