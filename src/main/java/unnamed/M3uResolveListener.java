/*
 * Bridges a playlist fetch to an RxJava ObservableEmitter: each list becomes one emitted item, and
 * the error or end() becomes the stream's terminal event.
 */
package unnamed;

import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * Hands one playlist fetch's outcome to the observer waiting for it: the parsed channels, or the
 * error; end() completes the stream.
 */
public final class M3uResolveListener implements M3uParseCallback {
    public final String url;
    public final ObservableEmitter emitter;

    public M3uResolveListener(String url, ObservableEmitter emitter) {
        this.url = url;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(List list) {
        LogUtil.logDebug("M3UResolverManager : ***end**" + url + " size " + list.size());
        emitter.onNext(list);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // tryOnError drops the error instead of routing it to the global RxJava error handler when
        // the stream is already disposed or finished.
        emitter.tryOnError(throwable);
    }

    @Override
    public void end() {
        // end() also follows onFailure; once an error has ended the stream, this onComplete is
        // ignored.
        emitter.onComplete();
    }
}
