/*
 * Wraps the request in a cold Observable, so nothing is sent until something subscribes. Each
 * subscriber starts its own request with the domain list captured when requestJsonAdult was
 * called.
 */
package unnamed;

import com.ralsadex.browser.model.api.DomainAdultDetailApi;
import com.ralsadex.browser.model.data.DomainAdultBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Written from its caller (MainPageViewModel.clearAdultWithApi, through the app singleton's
 * domainAdultHelper): asks the content API whether each domain is adult and emits the answer's
 * list once. The request's path is a hidden string (EncodedStrings.DOMAIN_ADULT_DETAIL_PATH), so
 * it reaches no server here.
 */
public final class DomainAdultHelper {
    public Observable<List<DomainAdultBean>> requestJsonAdult(List<String> domains) {
        // subscribeWithHeaders gets the built request and an observer tied to this emitter.
        // Results, errors and completion reach the subscriber through DomainAdultDetailObserver.
        return Observable.create(emitter -> RequestHeaderAppender.subscribeWithHeaders(
                new DomainAdultDetailApi(domains).build(), new DomainAdultDetailObserver(emitter)));
    }
}
