/*
 * Runs the blocking repository.shareData on the subscribing thread, emits its answer once and
 * completes. Each new subscription uploads again.
 */
package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Written from its caller (ShareFragment.uploadLocalData): uploads the collected local data under
 * the share code and emits whether the server took it.
 */
public final class ShareUploadTask implements ObservableOnSubscribe<Boolean> {
    public final ShareCodeRepository repository;
    public final String shareCode;
    public final String data;

    public ShareUploadTask(ShareCodeRepository repository, String shareCode, String data) {
        this.repository = repository;
        this.shareCode = shareCode;
        this.data = data;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        // If shareData returns null, RxJava turns the null item into an error for the subscriber
        // instead of emitting it.
        emitter.onNext(this.repository.shareData(this.shareCode, this.data));
        emitter.onComplete();
    }
}
