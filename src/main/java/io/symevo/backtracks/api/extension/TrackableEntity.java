package io.symevo.backtracks.api.extension;

import io.symevo.backtracks.api.EntityTracker;

/**
 * This interface marks an object as trackable.
 */
public interface TrackableEntity {
    /**
     * Trivial getter for the tracker.
     * @return the {@link EntityTracker} of this entity
     */
    EntityTracker getTracker();
}
