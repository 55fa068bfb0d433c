/*
 * Plays the part of a Kotlin suspend lambda of two arguments. create copies the captured activity,
 * request, url and kind into a new instance bound to a continuation. invoke builds such an
 * instance and runs invokeSuspend at once. invokeSuspend does all the work in one step, with no
 * suspension point.
 */
package unnamed;

import android.webkit.WebResourceRequest;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Video detection on one request of the browser page (kind 0 from shouldInterceptRequest, kind 1
 * from shouldOverrideUrlLoading, kind 2 from a service worker's request, VideoDetectServiceWorkerClient): the page's video filter looks at the request's address and
 * headers for the page now shown (its url and title), in the page's detection scope. The name of
 * the callback goes along for the filter's report. Written from its callers.
 */
public final class ResourceDetectTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowsePageActivity activity;
    public final WebResourceRequest request;
    public final String url;
    public final int kind;

    public ResourceDetectTask(BrowsePageActivity activity, WebResourceRequest request, String url, Continuation continuation, int kind) {
        // Arity 2 matches Function2, and the continuation is the one resumed with this block's
        // result.
        super(2, continuation);
        this.activity = activity;
        this.request = request;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResourceDetectTask(activity, request, url, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResourceDetectTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure the block was resumed with, before doing any work.
        ResultKt.throwOnFailure(result);
        // The page must be non-null here, because its url and title are read below without a
        // check.
        VideoDetectPage page = activity.mVideoDetectPage.get();
        // Every kind other than 0 and 1 reports as serviceWorkerController, e.g. kind 2.
        String from = kind == 0 ? "shouldInterceptRequest" : kind == 1 ? "shouldOverrideUrlLoading" : "serviceWorkerController";
        activity.getMVideoDetectHelper().filterResource(activity.mVideoDetectScope, request.getRequestHeaders(), from, url, page.url, page.title);
        return Unit.INSTANCE;
    }
}
