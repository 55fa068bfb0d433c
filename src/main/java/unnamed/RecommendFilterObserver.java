/*
 * Sits between an upstream source and a downstream observer and forwards only non-null
 * PersonalizedRecommendBean items. It passes itself downstream as the disposable and queue, so
 * dispose, clear, isEmpty and poll go to the upstream objects. requestFusion returns 0 for every
 * request, and offer is not supported. The done flag makes terminal events one-shot.
 */
package unnamed;

import com.ralsadex.browser.model.data.recommend.PersonalizedRecommendBean;

public final class RecommendFilterObserver implements ObserverSink, StreamSource {
    public final ObserverSink downstream;
    public StreamSource queueDisposable;
    public Disposable upstream;

    public RecommendFilterObserver(ObserverSink downstream, MultiEventAdapter multiEventAdapter) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // The upstream is stored only if DisposableHelper.validate accepts it, and the queue view
        // is kept only when the upstream is also a StreamSource.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof StreamSource) {
                this.queueDisposable = (StreamSource) disposable;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void clear() {
        this.queueDisposable.clear();
    }

    @Override
    public final int requestFusion() {
        return 0;
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final boolean isEmpty() {
        return this.queueDisposable.isEmpty();
    }

    @Override
    public final boolean offer(Object o) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable error) {
        // After a terminal event, a later error goes to RxUtils.reportError instead of downstream,
        // so downstream sees at most one onComplete or onError.
        if (this.done) {
            RxUtils.reportError(error);
            return;
        }
        this.done = true;
        this.downstream.onError(error);
    }

    public boolean done;

    @Override
    public final void onNext(Object o) {
        PersonalizedRecommendBean personalizedRecommendBean;
        try {
            // A wrong item type makes the cast throw: the error passes throwIfFatal, the upstream
            // is disposed, and the error goes downstream through onError. A null item passes the
            // cast and is dropped.
            personalizedRecommendBean = (PersonalizedRecommendBean) o;
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            this.upstream.dispose();
            onError(error);
            return;
        }
        if (personalizedRecommendBean != null) {
            this.downstream.onNext(o);
        }
    }

    @Override
    public final Object poll() {
        Object o = this.queueDisposable.poll();
        if (o != null) {
            // the cast checks the type of each polled item
            PersonalizedRecommendBean personalizedRecommendBean = (PersonalizedRecommendBean) o;
        }
        return o;
    }
}
