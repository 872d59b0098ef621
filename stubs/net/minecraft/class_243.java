package net.minecraft;

/**
 * Stand-in for Minecraft's Vec3d (intermediary class_243): a point in the world.
 */
public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    /** squaredDistanceTo */
    public double method_1025(class_243 vec) {
        double dx = vec.field_1352 - field_1352, dy = vec.field_1351 - field_1351, dz = vec.field_1350 - field_1350;
        return dx * dx + dy * dy + dz * dz;
    }
}
