/*
 * Wraps the callback-based initAllData in an Observable. Subscribing starts the load, and nothing
 * here blocks, so the stream ends only when initAllData calls back.
 */
package unnamed;

import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamApi;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Loads all lists of the panel just logged in to (IptvXtreamApi.initAllData) and emits true when
 * they are stored; a failed load is emitted as the error.
 */
public final class XtreamInitDataTask implements ObservableOnSubscribe<Object> {
    public final int type;

    public XtreamInitDataTask(int type) {
        this.type = type;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        IptvXtreamApi.getInstance(AppGlobals.getApplication()).initAllData((result, code) -> {
            // Only code 0 counts as success, and the callback's result object is not emitted.
            if (code == 0) {
                emitter.onNext(Boolean.TRUE);
                emitter.onComplete();
            } else {
                // Unlike onError, tryOnError doesn't pass the error to RxJava's global handler
                // when the subscriber has already disposed, so a failure that arrives after
                // cancellation is dropped.
                emitter.tryOnError(new IllegalStateException("xtream init data failed: " + code));
            }
        });
    }
}
