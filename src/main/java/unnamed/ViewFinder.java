/*
 * Utility whose five static lookups are identical: each delegates to
 * ViewBindings.findChildViewById with the same root and id and returns the result typed as the
 * caller's view.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View lookups for the view-binding classes: each finds the descendant of the root with the id
 * (the root itself excluded), or null when the layout has none.
 */
public final class ViewFinder {
    /**
     * The private constructor keeps the class static-only.
     */
    private ViewFinder() {
    }

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * Uses the same lookup as the others, so a missing id returns null here as well.
     */
    public static <T extends View> T findRequiredView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
