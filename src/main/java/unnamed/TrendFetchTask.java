/*
 * Plays two roles in one class. As an RxJava ObservableOnSubscribe, subscribe builds a
 * TrendSearchApi request from the category, start cursor, target page and trend parameters. It
 * subscribes that request through RequestHeaderAppender with a SearchRecommendSubscriber that
 * wraps the emitter. As a category callback, onCategoryFetch either asks the BrowserViewModel to
 * fetch with the stored category and cursor, or publishes the stored recommendation bean.
 */
package unnamed;

import com.ralsadex.browser.model.api.DomainSafeApi;
import com.ralsadex.browser.model.api.TrendSearchApi;
import com.ralsadex.browser.model.data.search.TrendRequestParameter;
import com.ralsadex.browser.model.data.web.JavVideoRecommendBean;
import com.ralsadex.browser.model.model.RecommendFilter;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;
import com.ralsadex.browser.model.data.search.TrendSearchResp;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both constructors share the data and trendParam fields, holding different types. Only an
 * instance from the first constructor may be subscribed to, and only one from the second may receive
 * onCategoryFetch. The wrong pairing fails on the casts with ClassCastException.
 */
public final class TrendFetchTask implements DomainSafeApi.CategoryCallback, ObservableOnSubscribe<TrendSearchResp> {
    public final String category;
    public final String startCursor;
    public final Object data;
    public final Object trendParam;

    /**
     * Stores the target page in data and the request parameters in trendParam, the layout that
     * subscribe casts back.
     */
    public TrendFetchTask(RecommendFilter recommendFilter, String category, String startCursor, String targetPage, TrendRequestParameter trendParam) {
        this.category = category;
        this.startCursor = startCursor;
        this.data = targetPage;
        this.trendParam = trendParam;
    }

    @Override
    public final void subscribe(ObservableEmitter<TrendSearchResp> emitter) {
        String str = (String) this.data;
        TrendRequestParameter trendRequestParameter = (TrendRequestParameter) this.trendParam;
        RequestHeaderAppender.subscribeWithHeaders(new TrendSearchApi(this.category, this.startCursor, str, trendRequestParameter).build(), new SearchRecommendSubscriber(emitter));
    }

    @Override // com.ralsadex.browser.model.api.DomainSafeApi.CategoryCallback
    public final void onCategoryFetch(String str) {
        BrowserViewModel browserViewModel = (BrowserViewModel) this.data;
        JavVideoRecommendBean javVideoRecommendBean = (JavVideoRecommendBean) this.trendParam;
        // areEqual accepts null, so a null category takes the non-Adult path; the match is exact
        // and case-sensitive.
        if (Intrinsics.areEqual(str, "Adult")) {
            LogUtil.logDebug("initPlayerJavRecommendData: category == Adult");
            browserViewModel.getPlayerJavRecommendData(this.category, this.startCursor);
            return;
        }
        LogUtil.logDebug("initPlayerJavRecommendData: category != Adult");
        // For any other category, the bean captured at construction is posted as it is, and no
        // request is made.
        PlayerRecommendData.INSTANCE.getJavRecommend().postValue(javVideoRecommendBean);
    }

    /**
     * Stores the view model in data and the bean in trendParam, the layout that onCategoryFetch
     * casts back.
     */
    public TrendFetchTask(BrowserViewModel browserViewModel, String category, String startCursor, JavVideoRecommendBean recommendBean) {
        this.data = browserViewModel;
        this.category = category;
        this.startCursor = startCursor;
        this.trendParam = recommendBean;
    }
}
