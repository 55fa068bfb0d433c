/*
 * Finds the navigation host view of an activity by the nav_host_fragment id.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralsadex.browser.R;

/**
 * Utility class for finding the navigation host view.
 */
public abstract class NavHostViews extends ContextUtils {
    public static View findNavHostView(FragmentActivity activity) {
        // From API 28, requireViewById throws when the id is missing. Older versions report the
        // error and return null instead.
        if (Build.VERSION.SDK_INT >= 28) {
            return activity.requireViewById(R.id.nav_host_fragment);
        }
        View findViewById = activity.findViewById(R.id.nav_host_fragment);
        if (findViewById != null) {
            return findViewById;
        }
        ErrorReporter.reportError("ID does not reference a View inside this Activity");
        return null;
    }
}
