package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for Minecraft's World (intermediary class_1937): the entities in it, the player first.
 */
public class class_1937 {
    public final List<class_1297> entities = new ArrayList<>();

    /** getOtherEntities: the entities but {@code except} whose box meets {@code box} */
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            class_238 b = entity.method_5829();
            if (entity != except && predicate.test(entity) && b.minX <= box.maxX && b.maxX >= box.minX
                    && b.field_1322 <= box.maxY && b.maxY >= box.field_1322 && b.minZ <= box.maxZ && b.maxZ >= box.minZ) {
                found.add(entity);
            }
        }
        return found;
    }
}
