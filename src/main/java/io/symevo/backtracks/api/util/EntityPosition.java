package io.symevo.backtracks.api.util;

/**
 * An immutable position (or offset) of an entity in the world.
 */
public class EntityPosition {
    public final double x;
    public final double y;
    public final double z;

    public EntityPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * @param other the other position
     * @return the straight distance between the two positions
     */
    public double distance(EntityPosition other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * @param other the position to subtract
     * @return the offset from {@code other} to this position
     */
    public EntityPosition subtract(EntityPosition other) {
        return new EntityPosition(x - other.x, y - other.y, z - other.z);
    }

    /**
     * @return the opposite offset
     */
    public EntityPosition invert() {
        return new EntityPosition(-x, -y, -z);
    }

    /**
     * The position between this one and {@code other}: this + (other - this) * progress.
     * A negative progress goes the other way, away from {@code other}.
     * @param other the position at progress 1
     * @param progress the part of the way from this position to {@code other}
     * @return the interpolated position
     */
    public EntityPosition interpolate(EntityPosition other, double progress) {
        return new EntityPosition(x + (other.x - x) * progress, y + (other.y - y) * progress, z + (other.z - z) * progress);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EntityPosition)) {
            return false;
        }
        EntityPosition other = (EntityPosition) o;
        return x == other.x && y == other.y && z == other.z;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(x) * 961 + Double.hashCode(y) * 31 + Double.hashCode(z);
    }
}
