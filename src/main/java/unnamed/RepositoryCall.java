/*
 * Runs the repository's importData synchronously on whatever thread subscribes. It emits one item
 * and then completes, or signals an error when nothing comes back.
 */
package unnamed;

import com.ralsadex.browser.portal.home.repository.data.ImportedData;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Written from its caller (ImportFragment.requestSharedData, kind 4): fetches the data shared
 * under a share code. A reply without data ends in an error, which the caller's error handler
 * reports.
 */
public final class RepositoryCall implements ObservableOnSubscribe<ImportedData> {
    public final String shareCode;
    public final int kind;
    public final ShareCodeRepository repository;

    public RepositoryCall(String shareCode, int kind, ShareCodeRepository repository) {
        this.shareCode = shareCode;
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public void subscribe(ObservableEmitter<ImportedData> emitter) {
        ImportedData data = this.repository.importData(this.shareCode);
        if (data == null) {
            // The share code goes into the message, e.g. code AB12 gives "No data shared under
            // AB12"; a null code shows as "null".
            emitter.onError(new IllegalStateException("No data shared under " + this.shareCode));
            return;
        }
        // onNext comes before onComplete, so the stream carries exactly one item and then ends.
        emitter.onNext(data);
        emitter.onComplete();
    }
}
