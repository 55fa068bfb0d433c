// App cases split off from BrowseSupplier: the full browser page's lazily made parts (navigator, default fragment,
// container, display mode, search view), which the written BrowsePageActivity lacks; nothing in the start closure
// creates them, so they come back with their screen.
package unnamed;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

import kotlin.jvm.functions.Function0;

public final class BrowseSupplierPendingCases implements Function0<Object> {
    public final int selector;
    public final BrowsePageActivity activity;

    public BrowseSupplierPendingCases(BrowsePageActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 1:
                return BrowsePageActivity.getNavigator(activity);
            case 2:
                return BrowsePageActivity.getDefaultFragment(activity);
            case 3:
                return BrowsePageActivity.getContainer(activity);
            case 4:
                return Integer.valueOf(BrowsePageActivity.getDisplayMode(activity));
            default:
                return BrowsePageActivity.getSearchView(activity);
        }
    }
}
