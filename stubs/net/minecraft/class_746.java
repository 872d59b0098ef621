package net.minecraft;

/**
 * Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): the player, a living entity with
 * its connection to the server.
 */
public class class_746 extends class_1309 {
    /** networkHandler */
    public final class_634 field_3944 = new class_634();

    public class_746(class_1937 world, double x, double y, double z) {
        super(world, x, y, z);
    }
}
