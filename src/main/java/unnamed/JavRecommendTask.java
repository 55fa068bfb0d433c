/*
 * Coroutine body for the player's recommendations. create copies the captured title, URL and view
 * model into a fresh instance for each start, and invoke runs that copy's invokeSuspend. The
 * actual work happens in the DomainSafeApi callback, which either asks the view model for data or
 * posts an empty bean to PlayerRecommendData.
 */
package unnamed;

import com.ralsadex.browser.model.api.DomainSafeApi;
import com.ralsadex.browser.model.data.web.JavVideoRecommendBean;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The web-video player's adult recommendations (BrowserViewModel.initPlayerJavRecommendData):
 * asks for the category of the page the video came from, loads the recommendations when it is
 * "Adult" and posts an empty list otherwise (as TrendFetchTask's second form does; that class waits
 * with the search part). Written from its callers.
 */
public final class JavRecommendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String title;
    public final String webUrl;
    public final BrowserViewModel viewModel;

    public JavRecommendTask(String title, String webUrl, BrowserViewModel viewModel, Continuation continuation) {
        // Arity 2 matches Function2, which takes a scope and a continuation.
        super(2, continuation);
        this.title = title;
        this.webUrl = webUrl;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new JavRecommendTask(title, webUrl, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((JavRecommendTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine resumed with a failure, it is rethrown here before any work starts.
        ResultKt.throwOnFailure(result);
        // Nothing here suspends. The body returns Unit right after starting the lookup, so the
        // category arrives later in the callback, not when the coroutine completes.
        DomainSafeApi.fetchCategory(webUrl, category -> {
            if ("Adult".equals(category)) {
                LogUtil.logDebug("initPlayerJavRecommendData: category == Adult");
                viewModel.getPlayerJavRecommendData(title, webUrl);
            } else {
                LogUtil.logDebug("initPlayerJavRecommendData: category != Adult");
                PlayerRecommendData.INSTANCE.getJavRecommend().postValue(new JavVideoRecommendBean());
            }
        });
        return Unit.INSTANCE;
    }
}
