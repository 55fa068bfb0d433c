/*
 * Connects one API subscription to an RxJava emitter that the creator supplies once. A non-null
 * response is cast and passed to onNext, and a null one goes to StringUtils2.signalNullPointer
 * instead. A failure is logged first and then passed to the emitter's onError.
 */
package unnamed;

import com.ralsadex.browser.model.data.GoogleUrlRecommend;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.ObservableEmitter;

/** Hands the Google URL recommendation to the emitter; no answer is a null-pointer error. */
public final class GoogleUrlRecommendObserver extends ApiSubscriber {
    public final ObservableEmitter callback;

    public GoogleUrlRecommendObserver(ObservableEmitter callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable th) {
        StringUtils2.logThrowable("requestGoogleUrlRecommend onError:", th);
        this.callback.onError(th);
    }

    @Override
    public final void onNext(Object object) {
        // The cast comes before the null check, so null passes through it. A response of any other
        // type throws ClassCastException here and never reaches the emitter.
        GoogleUrlRecommend recommend = (GoogleUrlRecommend) object;
        if (recommend == null) {
            StringUtils2.signalNullPointer(callback);
        } else {
            callback.onNext(recommend);
        }
    }
}
