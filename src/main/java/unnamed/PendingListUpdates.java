/*
 * Batches list-change callbacks before forwarding them to downstream, merging a run of inserts,
 * removes or same-payload changes that touch or overlap into one call. At most one batch is held,
 * coded by pendingType: 0 none, 1 insert, 2 remove, 3 change. Any call that can't merge, and every
 * move, flushes the held batch first. The last batch stays held until the owner calls
 * dispatchPending.
 */
package unnamed;

public final class PendingListUpdates implements ListUpdateListener {

    public final ListUpdateListener downstream;
    public int pendingType = 0;
    public int pendingPosition = -1;
    public int pendingCount = -1;
    public Object pendingPayload = null;

    public PendingListUpdates(ListUpdateListener downstream) {
        this.downstream = downstream;
    }

    public final void dispatchPending() {
        int dispatchType = this.pendingType;
        if (dispatchType == 0) {
            return;
        }

        ListUpdateListener listener = this.downstream;
        if (dispatchType == 1) {
            listener.onInserted(this.pendingPosition, this.pendingCount);
        } else if (dispatchType == 2) {
            listener.onRemoved(this.pendingPosition, this.pendingCount);
        } else if (dispatchType == 3) {
            listener.onChanged(this.pendingPosition, this.pendingCount, this.pendingPayload);
        }

        // Dropping the payload reference and resetting the type means a second flush sends
        // nothing.
        this.pendingPayload = null;
        this.pendingType = 0;
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        dispatchPending();
        this.downstream.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onInserted(int position, int count) {
        // Logic to merge overlapping/adjacent insertions
        if (this.pendingType != 1 || position < this.pendingPosition
                || position > this.pendingPosition + this.pendingCount) {
            dispatchPending();
            this.pendingPosition = position;
            this.pendingCount = count;
            this.pendingType = 1;
        } else {
            this.pendingCount += count;
            this.pendingPosition = Math.min(position, this.pendingPosition);
        }
    }

    @Override
    public void onRemoved(int position, int count) {
        // Logic to merge overlapping/adjacent removals
        if (this.pendingType != 2 || this.pendingPosition < position
                || this.pendingPosition > position + count) {
            dispatchPending();
            this.pendingPosition = position;
            this.pendingCount = count;
            this.pendingType = 2;
        } else {
            this.pendingCount += count;
            this.pendingPosition = position;
        }
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // Logic to merge compatible change notifications
        if (this.pendingType == 3) {
            int updateLimit = this.pendingPosition + this.pendingCount;
            // Ranges that overlap or touch merge into their union, but only when they carry the
            // identical payload object, compared by reference. Example: pending 3 at 10 plus 4 at
            // 12 gives 6 at 10.
            if (position <= updateLimit && (position + count) >= this.pendingPosition
                    && this.pendingPayload == payload) {
                this.pendingPosition = Math.min(position, this.pendingPosition);
                this.pendingCount = Math.max(updateLimit, position + count) - this.pendingPosition;
                return;
            }
        }

        // Cannot merge, so dispatch and reset
        dispatchPending();
        this.pendingPosition = position;
        this.pendingCount = count;
        this.pendingPayload = payload;
        this.pendingType = 3;
    }
}
