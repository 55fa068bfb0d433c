/*
 * A SuspendLambda with two arguments: create copies it for a new continuation, invoke builds that
 * copy and starts it with Unit, and invokeSuspend does all the work in one step, since nothing in
 * it suspends. The work asks the activity's view model whether the URL is a favourite, then passes
 * the answer to the navigation view when that view exists.
 */
package unnamed;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A page the browser page visits (kind 0 on a history entry, kind 1 on a page start), run off the
 * main thread: the page's address is looked up in the bookmarks, and the navigation panel, when it
 * has been made, shows on its favourite button whether the page is one. Written from its callers.
 */
public final class UrlVisitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowsePageActivity activity;
    public final String url;
    public final int kind;

    public UrlVisitTask(BrowsePageActivity activity, String url, Continuation continuation, int kind) {
        super(2, continuation);
        this.activity = activity;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps the same activity, URL and kind, so each run acts on the same page.
        return new UrlVisitTask(activity, url, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UrlVisitTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure the coroutine was resumed with, before any work is done.
        ResultKt.throwOnFailure(result);
        boolean favourite = activity.mViewModel.checkWebFavorite(url);
        PelreVioNavigationView navigation = activity.mPelreVioNavigation;
        if (navigation != null) {
            navigation.updateBookmarkState(favourite);
        }
        return Unit.INSTANCE;
    }
}
