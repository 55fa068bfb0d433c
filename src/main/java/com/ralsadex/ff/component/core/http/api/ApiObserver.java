/*
 * Observer base for ApiExecutor with a no-op onComplete; the raw supertype makes onNext take
 * Object, so subclasses cast.
 */
package com.ralsadex.ff.component.core.http.api;

import io.reactivex.observers.DisposableObserver;

public abstract class ApiObserver<T> extends DisposableObserver {

    @Override
    public abstract void onError(Throwable w);

    @Override
    public void onComplete() {

    }

    @Override
    public abstract void onNext(Object o);
}
