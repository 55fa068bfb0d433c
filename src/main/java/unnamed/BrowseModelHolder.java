/*
 * Turns a page request for recommendations into an RxJava Observable: the API request is built,
 * converted with toObservable, and each entity it emits is mapped to its data bean.
 */
package unnamed;

import com.ralsadex.browser.model.api.PlayerJavRecommendApi;
import com.ralsadex.browser.model.data.web.JavVideoRecommendBean;

import io.reactivex.Observable;

/**
 * The browser page's requests to the content API. Written from its callers.
 */
public final class BrowseModelHolder {
    /** Recommendations per page of the player's adult list. */
    private static final int JAV_PAGE_SIZE = 20;

    /**
     * One page of adult recommendations for a video title on a domain. The request's path is a
     * hidden string (EncodedStrings.STRING_7), so it reaches no server here.
     */
    public Observable<JavVideoRecommendBean> getJavRecommend(int pageNum, String title, String domain) {
        // The page size is fixed at 20; pageNum, title and domain pass through unchanged.
        return new PlayerJavRecommendApi(title, domain, pageNum, JAV_PAGE_SIZE).build()
                .toObservable()
                .map(PlayerJavRecommendApi.Entity::getData);
    }
}
