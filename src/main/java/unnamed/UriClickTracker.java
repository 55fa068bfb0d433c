/*
 * Coroutine body that reports a click taken from a URI. It reads the display_order and
 * tracking_click_url query parameters and passes them to LauncherReporter.reportClick, labeled
 * "Trending" or "Search Page" by classId. create copies the URI and classId into a fresh instance
 * bound to the given continuation, and invoke builds that instance and runs its body at once with
 * Unit.
 */
package unnamed;

import android.net.Uri;

import com.ralsadex.browser.portal.home.launcher.LauncherReporter;

import kotlin.coroutines.Continuation;

public final class UriClickTracker extends SuspendLambda implements Function2 {
    // 0 reports the click for the trending row, anything else for the search page
    public final int classId;
    public final Uri uri;

    public UriClickTracker(Uri uri, Continuation continuation, int i) {
        this.classId = i;
        this.uri = uri;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any classId other than 0 becomes 1 in the copy, e.g. 5 turns into 1, which keeps the
        // same "Search Page" branch.
        switch (this.classId) {
            case 0:
                return new UriClickTracker(this.uri, continuation, 0);
            default:
                return new UriClickTracker(this.uri, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The first argument is cast to SettingsProvider, so passing any other type fails
                // with ClassCastException.
                return ((UriClickTracker) create((SettingsProvider) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((UriClickTracker) create((SettingsProvider) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                // Uri.getQueryParameter returns null for an absent parameter, and that null is
                // passed on to reportClick.
                String queryParameter = this.uri.getQueryParameter("display_order");
                String queryParameter2 = this.uri.getQueryParameter("tracking_click_url");
                Object obj2 = LauncherReporter.httpClient;
                LauncherReporter.reportClick("Trending", queryParameter, queryParameter2);
                return Unit.INSTANCE;
            default:
                ResultUtils.throwOnFailure(obj);
                String queryParameter3 = this.uri.getQueryParameter("display_order");
                String queryParameter4 = this.uri.getQueryParameter("tracking_click_url");
                Object obj3 = LauncherReporter.httpClient;
                LauncherReporter.reportClick("Search Page", queryParameter3, queryParameter4);
                return Unit.INSTANCE;
        }
    }
}
