/*
 * Static helpers for fragment transitions: a default transition implementation, an optional one
 * created by reflection, and utilities for enter callbacks and view visibility.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public abstract class FragmentTransitionUtil {
    public static final DefaultTransitionImpl transitionImpl = new DefaultTransitionImpl();
    public static final TransitionImplBase PLATFORM_IMPL;

    public static void prepareEnterCallback(Fragment fragment, Fragment fragment2, boolean z) {
        if (z) {
            // z selects which fragment is queried: the second one when true, the first one
            // otherwise.
            fragment2.getEnterTransitionCallback();
        } else {
            fragment.getEnterTransitionCallback();
        }
    }

    public static void setViewsVisibility(int i, ArrayList arrayList) {
        // A null list is a no-op; otherwise views are set from the last one to the first.
        if (arrayList != null) {
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                ((View) arrayList.get(size)).setVisibility(i);
            }
        }
    }

    static {
        TransitionImplBase impl = null;
        try {
            // Any failure to build the implementation through its no-argument constructor leaves
            // PLATFORM_IMPL null, so users must handle null.
            impl = (TransitionImplBase) OptionalTransitionImpl.class.getDeclaredConstructor(null).newInstance(null);
        } catch (Exception ignored) {
            // Stays null when the implementation cannot be created.
        }
        PLATFORM_IMPL = impl;
    }
}
