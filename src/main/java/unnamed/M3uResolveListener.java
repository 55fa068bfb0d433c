package unnamed;

import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * Hands one playlist fetch's outcome to the observer waiting for it: the parsed channels, or the
 * error; end() completes the stream.
 */
public final class M3uResolveListener {
    public final String url;
    public final ObservableEmitter emitter;

    public M3uResolveListener(String url, ObservableEmitter emitter) {
        this.url = url;
        this.emitter = emitter;
    }

    public void onResult(List list) {
        LogUtil.logDebug("M3UResolverManager : ***end**" + url + " size " + list.size());
        emitter.onNext(list);
    }

    public void onError(Throwable throwable) {
        emitter.tryOnError(throwable);
    }

    public void end() {
        emitter.onComplete();
    }
}
