/*
 * Adapts an ApiSubscriber to an RxJava emitter. Failures are logged and passed on unchanged, and
 * each answer becomes either one onNext carrying its data or one onError.
 */
package unnamed;

import com.ralsadex.browser.model.api.VoiceVideoDetailsApi;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.ObservableEmitter;

/** Hands the VoiceVideoDetailsApi answer's detail (MediaDetailViewModel.requestVideoDetailData) to the emitter; no answer, or an answer without data, becomes an error. */
public final class VideoDetailsObserver extends ApiSubscriber {
    public final ObservableEmitter callback;

    public VideoDetailsObserver(ObservableEmitter callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable th) {
        LogUtil.logError("VoiceVideoDetailsApi onError:" + th);
        this.callback.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        VoiceVideoDetailsApi.Entity entity = (VoiceVideoDetailsApi.Entity) obj;
        // A null answer has no message to report, so a bare NullPointerException is emitted.
        if (entity == null) {
            this.callback.onError(new NullPointerException());
        } else if (entity.getData() != null) {
            this.callback.onNext(entity.getData());
        } else {
            // The answer's own msg becomes the exception's message.
            this.callback.onError(new Exception(entity.getMsg()));
        }
    }
}
