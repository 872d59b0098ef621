package net.minecraft;

/**
 * Stand-in for Minecraft's MatrixStack (intermediary class_4587): this game draws with no transform.
 */
public class class_4587 {
}
