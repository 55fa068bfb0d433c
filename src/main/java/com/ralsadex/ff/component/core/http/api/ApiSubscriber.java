/*
 * Flowable subscriber base for ApiExecutor with a no-op onComplete; the raw DisposableSubscriber
 * supertype makes onNext take Object.
 */
package com.ralsadex.ff.component.core.http.api;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class ApiSubscriber<T> extends DisposableSubscriber {

    @Override
    public abstract void onError(Throwable w);

    @Override
    public void onComplete() {

    }

    @Override
    public abstract void onNext(Object o);
}
