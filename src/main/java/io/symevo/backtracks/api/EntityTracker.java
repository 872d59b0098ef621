package io.symevo.backtracks.api;

import io.symevo.backtracks.api.adapter.ClientAdapter;
import io.symevo.backtracks.api.adapter.LivingEntityAdapter;
import io.symevo.backtracks.api.util.EntityPosition;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * The mechanism of tracking a single entity to store its history of positions and simulate backtracks.
 * One entity has one {@link EntityTracker} which will track its movement <b>every tick</b>. See {@link io.symevo.backtracks.api.extension.TrackableEntity}.
 * The tracker stores the positions of the last few ticks in {@linkplain #positionHistory this list}
 * to remember where the entity had been, as long as the entity is near enough to the player.
 */
public class EntityTracker {
    /**
     * Beyond this distance from the player the tracker drops the history of this entity.
     */
    private static final double MAX_DISTANCE = 32D;

    /**
     * The tracker stores the entity's {@linkplain EntityPosition positions} in this list every tick, <b>newest first</b>.
     * For more details see the methods within this class.
     */
    private final ArrayDeque<EntityPosition> positionHistory = new ArrayDeque<>();

    /**
     * The number of ticks this entity was in the same location.
     */
    private int ticksNoMove;

    /**
     * Save this position in the history unless it's the same as the last position.
     * If the entity had moved, this position will be added to the {@link #positionHistory}.
     * The history will be trimmed to the given length.
     * @param pos the position tracked
     * @param historySize the max length of history in ticks
     */
    private void savePosition(EntityPosition pos, int historySize) {
        if (historySize == 0) {
            positionHistory.clear();
            return;
        }
        EntityPosition lastPos = !positionHistory.isEmpty() ? positionHistory.getFirst() : null;
        if (pos.equals(lastPos)) {
            ticksNoMove++;
        } else {
            ticksNoMove = 0;
            positionHistory.addFirst(pos);
        }
        constraintHistory(historySize - ticksNoMove);
    }

    /**
     * Trim the history to the maximum size. Minimum value is 1.
     * @param size the max number of last ticks to leave in the history
     */
    private void constraintHistory(int size) {
        if (size < 1) {
            size = 1;
        }
        while (positionHistory.size() > size) {
            positionHistory.removeLast();
        }
    }

    /**
     * Trivial getter to the position history list
     * @return the list of the entity's position history every tick
     */
    public ArrayDeque<EntityPosition> getPositionHistory() {
        return positionHistory;
    }

    /**
     * Update the tracker, trim the position history list and add the latest item.
     * @param client the client adapter that is updating this entity's tracker
     * @param entity the entity this tracker represents
     */
    public void update(ClientAdapter client, LivingEntityAdapter<?> entity) {
        if (entity.getPosition().distance(client.getPlayerPosition()) < MAX_DISTANCE) {
            savePosition(entity.getBoxPosition(), (int) Math.ceil(client.getPingTicks()));
        } else {
            positionHistory.clear();
        }
    }

    /**
     * Return an iterator that makes it easier to iterate over the entity boxes representing each position this entity has been in the past.
     * @param client the {@link ClientAdapter} that is driving this
     * @param entity the entity this tracker represents
     * @return the iterator, see {@link BoxIterator}
     * @param <BOX> the box class
     */
    public <BOX> Iterator<BOX> iterateExtraPositions(ClientAdapter client, LivingEntityAdapter<BOX> entity) {
        return new BoxIterator<>(entity, client.getPingTicks());
    }

    /**
     * An iterator traversing over the selection of the entity's positions over the past few ticks.
     * The history of the entity's positions is stored in the {@link #positionHistory} list with the <b>newest entries first</b>.
     */
    private class BoxIterator<BOX> implements Iterator<BOX> {
        /**
         * Store the reference to the entity
         */
        private final LivingEntityAdapter<BOX> entity;

        /**
         * The number of whole ticks left to process.
         */
        private int length;

        /**
         * The remaining fraction to process from the oldest box.
         */
        private double rem;

        /**
         * The current position of the entity, saved in the constructor.
         */
        private final EntityPosition currentPosition;

        /**
         * Store the last position in the list for the {@link #rem} fraction processing.
         */
        private EntityPosition lastPos;

        /**
         * Start iterating in the same order the {@code positionHistory} is.
         */
        private final Iterator<EntityPosition> iterator = positionHistory.iterator();

        /**
         * Whether to add the forward box.
         * If true, the box will be added before all the others to simulate the entity that moved "forward".
         */
        private boolean addForwardBox = !positionHistory.isEmpty();

        /**
         * The main constructor.
         * @param entity the entity this iterator is for
         * @param length the max ticks to process
         */
        public BoxIterator(LivingEntityAdapter<BOX> entity, double length) {
            this.entity = entity;
            this.length = (int) length;
            this.rem = length - this.length;
            this.currentPosition = entity.getBoxPosition();
            this.lastPos = currentPosition;
        }

        /**
         * Whether there are more items in the history list.
         * @return true if there are
         */
        @Override
        public boolean hasNext() {
            return addForwardBox || (iterator.hasNext() && (length > 0 || rem > 0));
        }

        /**
         * Get the next 3d bounding box representing the entity in {@link #positionHistory this position}.
         * Whole ticks return the stored positions; the fractional remainder of the ping is
         * interpolated between the last whole-tick position and the next one.
         * @return the 3D box
         */
        @Override
        public BOX next() {
            if (addForwardBox) {
                addForwardBox = false;
                double forwardProgress = length == 0 ? rem : 1;
                EntityPosition forwardPos = currentPosition.interpolate(positionHistory.getFirst(), -forwardProgress);
                return entity.getDeltaBox(forwardPos.subtract(currentPosition));
            }
            EntityPosition pos = iterator.next();
            if (pos == null) {
                return null;
            }
            if (length > 0) {
                length--;
                lastPos = pos;
                return entity.getDeltaBox(pos.subtract(currentPosition));
            } else {
                EntityPosition interpolated = lastPos.interpolate(pos, rem);
                rem = 0;
                return entity.getDeltaBox(interpolated.subtract(currentPosition));
            }
        }
    }

    /**
     * Whether this tracker has <i>other than current</i> positions to display.
     * @return true if there are
     */
    public boolean hasExtraPositions() {
        return (positionHistory.size() > 1 || ticksNoMove <= 0) && !positionHistory.isEmpty();
    }
}
