/*
 * Wraps the Bundle of one event's parameters.
 */
package unnamed;

import android.os.Bundle;

/**
 * The parameters of an analytics event, kept in their own Bundle; toBundle gives a copy, so the
 * event's own parameters cannot be changed through it.
 */
public final class EventParams {
    private final Bundle bundle;

    public EventParams(Bundle bundle) {
        // The given Bundle is stored as it is, so the caller who passed it can still change it.
        // Only toBundle makes a copy.
        this.bundle = bundle;
    }

    public Bundle toBundle() {
        return new Bundle(bundle);
    }
}
