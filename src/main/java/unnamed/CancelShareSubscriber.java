/*
 * Passes the cancel-share response stream on to an AdConfigConsumer. A response with data present
 * goes through as a Boolean success. A null response, null data or a stream error becomes
 * onFailure.
 */
package unnamed;

import com.ralsadex.browser.portal.home.repository.api.ShareCodeApi;

public final class CancelShareSubscriber extends BaseTransformArray {
    public final AdConfigConsumer callback;

    public CancelShareSubscriber(AdConfigConsumer adConfigConsumer) {
        this.callback = adConfigConsumer;
    }

    @Override
    public void onError(final Throwable th) {
        LogUtil.logError("cancelShare error: ", th);
        this.callback.onFailure(th);
    }

    @Override
    public void onNext(final Object obj) {
        final ShareCodeApi.Entity rawResponse = (ShareCodeApi.Entity) obj;
        if (rawResponse != null && rawResponse.getData() != null) {
            // The data must be a Boolean, or the cast throws.
            this.callback.onSuccess((Boolean) rawResponse.getData());
        } else {
            this.callback.onFailure(new Throwable("entity is null"));
        }
    }
}
