package com.ralsadex.ff.component.core.http.api;

import unnamed.CancelableSubscriber;

/**
 * Subclasses must handle values and errors. Completion is ignored unless overridden.
 */
public abstract class ApiSubscriber<T> extends CancelableSubscriber {

    @Override
    public abstract void onError(Throwable w);

    @Override
    public void onComplete() {

    }

    @Override
    public abstract void onNext(Object o);
}
