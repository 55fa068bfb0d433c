// Cases split off from BrowseSupplier: lazy initializers of the full browser page's navigator, default fragment,
// container, display mode and search view, properties the written BrowsePageActivity does not have; nothing reads
// them, so they stay out.
package unnamed;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

import kotlin.jvm.functions.Function0;

public final class BrowseSupplierPendingCases implements Function0<Object> {
    /**
     * Chooses the getter invoke calls: 1 to 4 pick navigator, default fragment, container and
     * display mode, and any other value, 0 included, gets the search view.
     */
    public final int selector;
    public final BrowsePageActivity activity;

    /**
     * The activity comes first among the parameters, while the fields declare selector first.
     */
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
                // Display mode comes back as an int and is boxed, since invoke must return an
                // Object.
                return Integer.valueOf(BrowsePageActivity.getDisplayMode(activity));
            default:
                return BrowsePageActivity.getSearchView(activity);
        }
    }
}
