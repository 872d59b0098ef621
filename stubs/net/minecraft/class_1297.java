package net.minecraft;

import java.util.UUID;

/**
 * Stand-in for Minecraft's Entity (intermediary class_1297): a box of a given size standing at a position
 * in a world, that can be set to move by the same step every tick.
 */
public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final class_1937 world;
    private final double width, height;
    private double x, y, z;
    private double stepX, stepY, stepZ;

    public class_1297(class_1937 world, double x, double y, double z, double width, double height) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.width = width;
        this.height = height;
    }

    /** The game's {@code walk}: from now on, the entity moves by this much each tick. */
    public void setStep(double dx, double dy, double dz) {
        stepX = dx;
        stepY = dy;
        stepZ = dz;
    }

    protected void move() {
        x += stepX;
        y += stepY;
        z += stepZ;
    }

    /** getX */
    public double method_23317() {
        return x;
    }

    /** getY */
    public double method_23318() {
        return y;
    }

    /** getZ */
    public double method_23321() {
        return z;
    }

    /** getBoundingBox */
    public class_238 method_5829() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    /** getUuid */
    public UUID method_5667() {
        return uuid;
    }

    /** getWorld */
    public class_1937 method_37908() {
        return world;
    }

    /** getTargetingMargin */
    public float method_5871() {
        return 0f;
    }

    /** getRootVehicle: no entity here rides another */
    public class_1297 method_5668() {
        return this;
    }
}
