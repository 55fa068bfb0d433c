/*
 * A Function0 that looks up BrowseApi when invoked and opens the stored URL, passing isBasic on to
 * openBrowsePage.
 */
package unnamed;

import com.ralsadex.browser.api.BrowseApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens a page in the browser, basic web mode or not, once the site guard lets it through.
 */
public final class UrlFlagAction implements Function0<Unit> {
    private final String url;
    private final boolean isBasic;

    public UrlFlagAction(String url, boolean isBasic) {
        this.url = url;
        this.isBasic = isBasic;
    }

    @Override
    public Unit invoke() {
        // The lookup runs on each call, not when the action is built.
        ServiceLocator3.get(BrowseApi.class).openBrowsePage(url, isBasic);
        return Unit.INSTANCE;
    }
}
