package com.ralsadex.ff.component.core.http.api;

/** Stands in for a missing subscriber: values and errors are dropped. */
class EmptyApiSubscriber<T> extends ApiSubscriber<T> {
    @Override
    public void onError(Throwable w) {
    }

    @Override
    public void onNext(Object o) {
    }
}
