/*
 * RxJava subscription source that, each time it is subscribed, builds a
 * personalized-recommendation request and sends it with request headers. The query fields are
 * fixed at construction. Device details come from the RecommendFilter. Results reach the emitter
 * through a PersonalizedRecommendObserver wrapping it, so the same request is rebuilt for every
 * subscriber.
 */
package unnamed;

import com.ralsadex.browser.model.api.PersonalizedRecommendApi;
import com.ralsadex.browser.model.data.web.WebPageInfo;
import com.ralsadex.browser.model.model.RecommendFilter;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class PersonalizedRecommendLoader implements ObservableOnSubscribe<Object> {

    /**
     * Supplies device details at subscribe time and is also handed to the result observer.
     */
    public final RecommendFilter model;
    public final String title;
    public final String channel;
    public final String category;
    public final String region;
    public final String language;
    public final List genres;
    public final String sortOrder;
    public final List tags;
    public final String pageToken;
    public final WebPageInfo webPageInfo;
    /**
     * Passed through unchanged as the page number and page size of the request.
     */
    public final int pageIndex;
    public final int pageSize;

    public PersonalizedRecommendLoader(RecommendFilter model, String title, String channel, String category, String region, String language, List genres, String sortOrder, List tags, String pageToken, WebPageInfo webPageInfo, int pageIndex, int pageSize) {
        this.model = model;
        this.title = title;
        this.channel = channel;
        this.category = category;
        this.region = region;
        this.language = language;
        this.genres = genres;
        this.sortOrder = sortOrder;
        this.tags = tags;
        this.pageToken = pageToken;
        this.webPageInfo = webPageInfo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public final void subscribe(ObservableEmitter<Object> observer) {
        // Device fields are read from the filter when subscribe runs, not in the constructor, so
        // changes to the filter before subscription are picked up.
        RecommendFilter model = this.model;
        String device_id = model.deviceId;
        String manufacturer = model.manufacturer;
        String brand = model.brand;
        Double ram_size = model.ramSize;
        Double storage_size = model.storageSize;
        String os_version = model.osVersion;
        // Arguments are positional and must follow the PersonalizedRecommendApi constructor order:
        // the literal true sits after pageToken, and pageIndex falls between device_id and
        // manufacturer.
        PersonalizedRecommendApi params = new PersonalizedRecommendApi(title, channel, category,
                region, language, genres, sortOrder, tags, pageToken, true,
                webPageInfo, device_id, pageIndex, manufacturer, brand, ram_size, storage_size, os_version, pageSize);
        // The built request is sent with headers added, and the observer forwards its outcome to
        // this subscription's emitter.
        RequestHeaderAppender.subscribeWithHeaders(params.build(), new PersonalizedRecommendObserver(model, observer));
    }
}
