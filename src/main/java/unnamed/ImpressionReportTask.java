/*
 * A coroutine body, written out as a SuspendLambda, that queues one GET to an impression URL and
 * returns without ever suspending. The coroutine finishes as soon as OkHttp has accepted the call,
 * and the reply arrives later on OkHttp's own callback thread.
 */
package unnamed;

import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports that an ad row of the navigation panel's recommendations was shown: its impression URL
 * is fetched once with the panel's HTTP client (off the main thread; the answer is only logged).
 * Launched by ImpressionScrollListener. Written from its callers.
 */
public final class ImpressionReportTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final PelreVioNavigationView navigationView;
    public final int kind;

    /**
     * Arity 2 matches Function2 (scope, continuation); kind is carried through create unchanged.
     */
    public ImpressionReportTask(String url, PelreVioNavigationView navigationView, Continuation continuation, int kind) {
        super(2, continuation);
        this.url = url;
        this.navigationView = navigationView;
        this.kind = kind;
    }

    /**
     * The coroutine machinery calls create to get a fresh instance bound to a new continuation, so
     * each launch copies url, view and kind instead of sharing one object.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ImpressionReportTask(url, navigationView, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ImpressionReportTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any request is built.
        ResultKt.throwOnFailure(result);
        // The holder's value is cast to OkHttpClient; any other type throws ClassCastException
        // here.
        OkHttpClient client = (OkHttpClient) navigationView.getContextHolder().getValue();
        // A malformed url makes Request.Builder.url throw IllegalArgumentException inside the
        // coroutine. enqueue itself returns at once.
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.logError("ymal impression report fail: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                LogUtil.logDebug("ymal impression report: " + response.code());
                // Closing releases the connection back to OkHttp's pool; the body is never read.
                response.close();
            }
        });
        return Unit.INSTANCE;
    }
}
