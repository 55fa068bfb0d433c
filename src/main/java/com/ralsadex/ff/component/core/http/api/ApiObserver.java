package com.ralsadex.ff.component.core.http.api;

import unnamed.CancelableObserver;

/**
 * Subclasses must handle values and errors. Completion is ignored unless overridden.
 */
public abstract class ApiObserver<T> extends CancelableObserver {

    @Override
    public abstract void onError(Throwable w);

    @Override
    public void onComplete() {

    }

    @Override
    public abstract void onNext(Object o);
}
