/*
 * Coroutine body that sends one HTTP GET to the stored URL through the view model's OkHttp client,
 * closes the response without reading it, and logs the URL. invoke uses create to build a fresh
 * copy bound to the given continuation, then runs that copy at once. Any failure, from the resumed
 * result or from the call, is rethrown unchanged.
 */
package unnamed;

import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import okhttp3.Request;

public final class ExposeDataSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;

    public final BrowserViewModel viewModel;

    public ExposeDataSuspend(String url, BrowserViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.url=url;
        this.viewModel=viewModel;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((ExposeDataSuspend)this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation create(Object value, Continuation completion) {
        return new ExposeDataSuspend(url, viewModel, completion);
    }

    public final Object invokeSuspend(Object obj) {
        try {
            // Throws if the coroutine resumed with a failure result, before any request is made.
            ResultKt.throwOnFailure(obj);
            Request.Builder requestBuilder = new Request.Builder();
            Request request = requestBuilder.url(url).build();
            // execute blocks until the response arrives; close releases it, and the body is never
            // read.
            viewModel.getMOkHttpClient().newCall(request).execute().close();
            Logger2.debug("exposeData*** ".concat(url));
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // sneakyThrow throws before returning, so this throw only marks the path as ending.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
