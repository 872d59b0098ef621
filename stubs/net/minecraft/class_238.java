package net.minecraft;

import java.util.Optional;

/**
 * Stand-in for Minecraft's Box (intermediary class_238): an axis-aligned box; field_1322 is its minY.
 */
public class class_238 {
    public final double minX, field_1322, minZ, maxX, maxY, maxZ;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        field_1322 = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    /** getCenter */
    public class_243 method_1005() {
        return new class_243((minX + maxX) / 2, (field_1322 + maxY) / 2, (minZ + maxZ) / 2);
    }

    /** offset */
    public class_238 method_989(double dx, double dy, double dz) {
        return new class_238(minX + dx, field_1322 + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz);
    }

    /** expand on every side */
    public class_238 method_1014(double d) {
        return new class_238(minX - d, field_1322 - d, minZ - d, maxX + d, maxY + d, maxZ + d);
    }

    /** raycast: the first point of the segment from {@code from} to {@code to} that lies in this box */
    public Optional<class_243> method_992(class_243 from, class_243 to) {
        double[] start = {from.field_1352, from.field_1351, from.field_1350};
        double[] delta = {to.field_1352 - start[0], to.field_1351 - start[1], to.field_1350 - start[2]};
        double[] min = {minX, field_1322, minZ}, max = {maxX, maxY, maxZ};
        // If the segment starts inside the box, it hits at its start here, since enter stays 0.
        // Minecraft's Box.raycast counts only faces crossed after the start and gives empty then.
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            if (delta[i] == 0) {
                if (start[i] < min[i] || start[i] > max[i]) {
                    return Optional.empty();
                }
            } else {
                double t1 = (min[i] - start[i]) / delta[i], t2 = (max[i] - start[i]) / delta[i];
                enter = Math.max(enter, Math.min(t1, t2));
                exit = Math.min(exit, Math.max(t1, t2));
            }
        }
        if (enter > exit) {
            return Optional.empty();
        }
        return Optional.of(new class_243(start[0] + delta[0] * enter, start[1] + delta[1] * enter, start[2] + delta[2] * enter));
    }

    /** contains */
    public boolean method_1006(class_243 vec) {
        return vec.field_1352 >= minX && vec.field_1352 < maxX && vec.field_1351 >= field_1322 && vec.field_1351 < maxY
                && vec.field_1350 >= minZ && vec.field_1350 < maxZ;
    }
}
