package unnamed;

import android.app.ActivityOptions;

/**
 * setShareIdentityEnabled exists only from API level 34. Callers must check the SDK version first.
 */
public abstract class ActivityOptionsHelper {
    /**
     * Sets whether the caller's identity is shared with the launched activity.
     *
     * @param opts the ActivityOptions to modify
     * @param b    true to share the caller's identity, false otherwise
     */
    public static void applyShareIdentity(ActivityOptions opts, boolean b) {
        opts.setShareIdentityEnabled(b);
    }
}
