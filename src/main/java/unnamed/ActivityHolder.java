/*
 * Wraps a non-null Activity in an immutable holder; construction fails the precondition check when
 * given null.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        PreconditionUtils.checkNotNullWithMessage(activity, "Activity must not be null");
        this.activity = activity;
    }
}
