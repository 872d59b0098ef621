package io.symevo.backtracks.api.adapter;

import io.symevo.backtracks.api.EntityTracker;
import io.symevo.backtracks.api.extension.TrackableEntity;
import io.symevo.backtracks.api.util.EntityPosition;

/**
 * An adapter to fetch and modify a living entity. This class just represents a {@link TrackableEntity}.
 * @param <BOX> the class of box used internally.
 */
public abstract class LivingEntityAdapter<BOX> {
    private final Object target;

    public LivingEntityAdapter(Object target) {
        this.target = target;
    }

    /**
     * Get the position of this adapter's wrapped entity used for boxes.
     * @return see {@link EntityPosition}
     */
    public abstract EntityPosition getBoxPosition();

    /**
     * Get the position of this adapter's wrapped entity used by everything else.
     * @return see {@link EntityPosition}
     */
    public abstract EntityPosition getPosition();

    /**
     * Produces a box offset from the entity's current bounding box.
     * @param deltaPos the offset from the position returned by {@link #getBoxPosition()}
     * @return a bounding box equal to the entity's bounding box offset by the given position.
     */
    public abstract BOX getDeltaBox(EntityPosition deltaPos);

    /**
     * Fetch the tracker from the entity.
     * @return the EntityTracker belonging to target, which is mixed in as {@link TrackableEntity}
     */
    public EntityTracker getTracker() {
        return ((TrackableEntity) target).getTracker();
    }

    /**
     * Record the entity's current position in its tracker.
     * @param client the client adapter to compare the other entity positions to
     */
    public void updateTracker(ClientAdapter client) {
        this.getTracker().update(client, this);
    }

    /**
     * Grabs the bounding boxes of the entity's extra positions.
     * @param client the client adapter that is doing this
     * @return an iterator wrapped into a {@link Iterable} that can be iterated over with a for loop
     */
    public Iterable<BOX> getExtraPositions(ClientAdapter client) {
        return () -> getTracker().iterateExtraPositions(client, this);
    }

    /**
     * Returns the number of positions stored in the tracker's history. See the javadoc of {@link #getExtraPositions(ClientAdapter)}
     * @return the amount of previous positions stored
     */
    public int getExtraPositionCount() {
        return getTracker().getPositionHistory().size();
    }

    /**
     * @return if the entity has any extra boxes that are different from the current position.
     */
    public boolean hasExtraPositions() {
        return getTracker().hasExtraPositions();
    }
}
