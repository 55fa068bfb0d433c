/*
 * Adapts one of two static WebsiteFilterFragment methods to a single-argument v61 callback,
 * choosing the method by the mode given at construction and returning its result.
 */
package unnamed;

import com.ralsadex.browser.portal.home.fragment.WebsiteFilterFragment;

import java.util.ArrayList;

public final class WebsiteFilterCallback implements v61 {

    public final int mode;
    public final WebsiteFilterFragment fragment;

    public WebsiteFilterCallback(
            WebsiteFilterFragment fragment,
            int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        int mode = this.mode;
        WebsiteFilterFragment fragment = this.fragment;
        // Mode 0 casts the argument to ArrayList; every other mode casts it to FilterEvent, so an
        // argument of the other type throws ClassCastException.
        switch (mode) {
            case 0:
                return WebsiteFilterFragment.updateWebsiteList(fragment, (ArrayList) o);
            default:
                return WebsiteFilterFragment.handleBackPressed(fragment, (FilterEvent) o);
        }
    }
}
