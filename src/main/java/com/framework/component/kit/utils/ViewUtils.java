/*
 * Back-key helper for the base activities: it returns true when it used the press to pop a
 * fragment, and false when the activity must handle Back itself.
 */
package com.framework.component.kit.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/** View helpers of the frame base activities. */
public final class ViewUtils {

    /**
     * Offers Back to the activity's fragment back stack first: when a fragment transaction is on
     * it, that one is popped and the press counts as handled.
     */
    public static boolean handleBackPressed(Activity activity) {
        if (activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            // Once state is saved, popBackStack would throw, so such a press falls through as
            // unhandled, as does an empty back stack or a plain Activity.
            if (!manager.isStateSaved() && manager.getBackStackEntryCount() > 0) {
                manager.popBackStack();
                return true;
            }
        }
        return false;
    }
}
