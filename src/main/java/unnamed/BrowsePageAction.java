/*
 * Defers opening a browse page until invoked. The URL, target fragment tag and basic flag are
 * captured now. invoke looks up the BrowseApi service and hands them over, returning Unit so the
 * object fits a Kotlin lambda slot.
 */
package unnamed;

import com.ralsadex.browser.api.BrowseApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens a page in the browser for a screen (its tag), once the site guard lets it through.
 */
public final class BrowsePageAction implements Function0<Unit> {
    private final String url;
    private final String targetFragment;
    private final boolean isBasic;

    public BrowsePageAction(String url, String targetFragment, boolean isBasic) {
        this.url = url;
        this.targetFragment = targetFragment;
        this.isBasic = isBasic;
    }

    @Override
    public Unit invoke() {
        ServiceLocator3.get(BrowseApi.class).openBrowsePage(url, targetFragment, isBasic);
        return Unit.INSTANCE;
    }
}
