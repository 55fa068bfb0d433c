/*
 * Changes AggregateState fields while holding the lock on that state object: decrementCount lowers
 * remaining by one and returns the new count, and setOwnersIfAbsent stores owners only while it is
 * null.
 */
package unnamed;

import java.util.Set;

public final class FieldUpdater extends FieldUpdaterBase {
    @Override
    public final int decrementCount(AggregateState state) {
        int i;
        synchronized (state) {
            i = state.remaining - 1;
            state.remaining = i;
        }
        return i;
    }

    @Override
    public final void setOwnersIfAbsent(AggregateState state, Set set) {
        synchronized (state) {
            if (state.owners == null) {
                state.owners = set;
            }
        }
    }
}
