package io.symevo.backtracks.api;

import io.symevo.backtracks.api.adapter.ClientAdapter;
import io.symevo.backtracks.api.adapter.LivingEntityAdapter;
import io.symevo.backtracks.api.util.BoxRenderer;
import io.symevo.backtracks.api.util.EntityPosition;

/**
 * An API class to draw extra boxes.
 */
public class ExtraBoxRenderer {
    /**
     * Draw all previous entity positions with the given box renderer.
     * @param client the client that this is being run from
     * @param entity the entity for which we draw the previous positions
     * @param renderer a box renderer
     * @param red red color of box
     * @param green green color of box
     * @param blue blue color of box
     * @param <BOX> the type of bounding box, supplied from the outside
     */
    public static <BOX> void drawEntityExtraBoxes(ClientAdapter client, LivingEntityAdapter<BOX> entity, BoxRenderer<BOX> renderer, float red, float green, float blue) {
        final float extraPosCount = entity.getExtraPositionCount() + 1f;
        final float amountPerPos = 0.8f;

        EntityPosition offset = entity.getPosition().invert();

        int i = 0;
        for (BOX box : entity.getExtraPositions(client)) {
            float alpha;
            if (i++ == 0) {
                alpha = 0.5f;
            } else {
                alpha = (extraPosCount - i) / extraPosCount * amountPerPos + 0.2f;
            }
            renderer.drawBox(box, offset, red, green, blue, alpha);
        }
    }
}
