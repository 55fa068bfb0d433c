/*
 * A Function0 that, each time it is invoked, looks up BrowseApi through ServiceLocator3 and opens
 * the stored URL, returning Unit as a Kotlin Function0 must.
 */
package unnamed;

import com.ralsadex.browser.api.BrowseApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens a page in the browser once the site guard lets it through. Kind 0 is the only kind.
 */
public final class UrlAction implements Function0<Unit> {
    private final String url;
    private final int kind;

    public UrlAction(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        ServiceLocator3.get(BrowseApi.class).openBrowsePage(url);
        return Unit.INSTANCE;
    }
}
