package net.minecraft;

/**
 * Stand-in for Minecraft's LivingEntity (intermediary class_1309): an entity that ticks.
 */
public class class_1309 extends class_1297 {
    public class_1309(class_1937 world, double x, double y, double z) {
        super(world, x, y, z, 0.6, 1.8);
    }

    public void tick() {
        move();
    }
}
