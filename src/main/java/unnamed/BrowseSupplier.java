/*
 * A no-argument callback bound to a BrowsePageActivity. For selector 0 it returns the activity's
 * layout direction as a boxed Integer, read from the resource configuration each time it is
 * called.
 */
package unnamed;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView;

import kotlin.jvm.functions.Function0;

// Supplies one of the activity's values, chosen by selector.
public final class BrowseSupplier implements Function0<Object> {
    /**
     * Only 0 is handled. Any other value makes invoke throw IllegalArgumentException whose message
     * is the selector, for example "3".
     */
    public final int selector;
    public final BrowsePageActivity activity;

    public BrowseSupplier(BrowsePageActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int value;
        switch (selector) {
            case 0:
                int defaultIndex = PelreVioNavigationView.defaultIndex;
                // Read fresh on every call, so a configuration change is picked up.
                value = activity.getResources().getConfiguration().getLayoutDirection();
                return Integer.valueOf(value);
            default:
                throw new IllegalArgumentException(String.valueOf(selector));
        }
    }
}
