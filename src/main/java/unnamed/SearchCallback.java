/*
 * Opens the url through the BrowseApi that ServiceLocator3 returns, then invokes next, drops its
 * result and returns Unit. If opening throws, next does not run.
 */
package unnamed;

import com.ralsadex.browser.api.BrowseApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Written from its caller VoiceSearchHelper: once the site guard lets the recognised search
 * through, it opens the page in the browser, then runs the next action (the voice search's
 * success report, which closes the search screen). Kind 0 is the only kind.
 */
public final class SearchCallback implements Function0<Unit> {
    private final int kind;
    private final String url;
    private final Function0<?> next;

    public SearchCallback(int kind, String url, Function0<?> next) {
        this.kind = kind;
        this.url = url;
        this.next = next;
    }

    @Override
    public Unit invoke() {
        ServiceLocator3.get(BrowseApi.class).openBrowsePage(url);
        // Runs only after the browser has been asked to open the page.
        next.invoke();
        return Unit.INSTANCE;
    }
}
