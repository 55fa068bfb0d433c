/*
 * Turns the boolean answer of a domain check into the activity's detection switch. As a Kotlin
 * Function1 written in Java, invoke must return Unit.INSTANCE, and it writes only one activity
 * field.
 */
package unnamed;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The browser page's answer to BrowserViewModel.checkDetectDomainExist (kind 8 on a page start,
 * kind 9 on a history entry): video detection is on for the page's domain unless the domain is on
 * the list of sites left out of it (true). The web view client's request callbacks read the switch.
 * Written from its callers.
 */
public final class WebViewCallback implements Function1<Boolean, Unit> {
    public final BrowsePageActivity activity;
    public final int kind;

    public WebViewCallback(BrowsePageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean leftOut) {
        // The value is inverted: true (left out) sets the switch to false, and false sets it to
        // true. A null Boolean throws NullPointerException when it is unboxed.
        activity.webDetectVideoSwitch = !leftOut;
        return Unit.INSTANCE;
    }
}
