/*
 * Subscribes Retrofit calls, Observables and Flowables to the given observers after passing each
 * source through CallUtils. A null observer or subscriber is replaced by a no-op one, so the
 * source is still subscribed and its results discarded. The executeWithLifecycle overloads add a
 * LifecycleTransformer through compose and return nothing; with a null transformer they fall back
 * to execute. The of overloads build the threading and error-reporting chain tied to
 * ApiErrorConsumer.
 */
package com.ralsadex.ff.component.core.http.api;

import com.ralsadex.ff.component.core.http.core.utils.CallUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.lang.reflect.Type;

import retrofit2.Call;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ApiExecutor {

    /**
     * Substitutes an observer whose onNext and onError do nothing, so subscribeWith never receives
     * null.
     */
    private static <T> ApiObserver<T> nonNullObserver(ApiObserver<T> observer) {
        return observer == null ? new ApiObserver<T>() {

            @Override
            public void onError(Throwable w) {

            }

            @Override
            public void onNext(Object o) {

            }
        } : observer;
    }

    public static <T> Disposable execute(Call<T> call, ApiObserver<T> observer, Type type) {
        observer = nonNullObserver(observer);
        Observable<T> observable = CallUtils.createCall(call, type);
        // subscribeWith returns the observer itself, which as a DisposableObserver is the
        // Disposable handed back to cancel the request.
        return observable.subscribeWith(observer);
    }

    public static <T> Disposable execute(Observable<T> observable, ApiObserver<T> observer) {
        observer = nonNullObserver(observer);
        observable = CallUtils.createObservable(observable, observer);
        return observable.subscribeWith(observer);
    }

    public static <T> Disposable execute(Flowable<T> observable, ApiSubscriber<T> subscriber) {
        if (subscriber == null) {
            subscriber = new EmptyApiSubscriber();
        }
        observable = CallUtils.createFlowable(observable, subscriber);
        observable.subscribe(subscriber);
        // The subscriber is a DisposableSubscriber, so returning it gives the caller a handle to
        // cancel the Flowable.
        return subscriber;
    }

    public static <T> void executeWithLifecycle(Call<T> call, ApiObserver<T> observer, Type type, LifecycleTransformer<T> l) {
        if (l != null) {
            observer = nonNullObserver(observer);
            Observable<T> observable = CallUtils.createCall(call, type);
            observable.compose(l).subscribe(observer);
        } else {
            // The Disposable returned by execute is discarded here because this overload returns
            // void.
            execute(call, observer, type);
        }
    }

    public static <T> void executeWithLifecycle(Observable<T> observable, ApiObserver<T> observer, LifecycleTransformer<T> l) {
        if (l != null) {
            observer = nonNullObserver(observer);
            observable = CallUtils.createObservable(observable, observer);
            observable.compose(l).subscribe(observer);
        } else {
            execute(observable, observer);
        }
    }

    public static <T> void executeWithLifecycle(Flowable<T> observable, ApiSubscriber<T> subscriber, LifecycleTransformer<T> l) {
        if (l != null) {
            if (subscriber == null) {
                subscriber = new EmptyApiSubscriber();
            }
            observable = CallUtils.createFlowable(observable, subscriber);
            // Apply the lifecycle transformer; a non-Flowable result gets wrapped.
            // When l is null, the subscriber is still defaulted inside execute instead.
            observable.compose(l).subscribe(subscriber);
        } else {
            execute(observable, subscriber);
        }
    }

    public static <T> Observable<T> of(Observable<T> observable) {
        // Work subscribes on the scheduler from CallUtils and is delivered on the Android main
        // thread; doOnError reports each error to ApiErrorConsumer and still passes it on to the
        // observer's onError.
        return observable.subscribeOn(CallUtils.createScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ApiErrorConsumer.sErrorConsumer);
    }

    /**
     * Same chain as the Observable overload.
     */
    public static <T> Flowable<T> of(Flowable<T> observable) {
        return observable.subscribeOn(CallUtils.createScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ApiErrorConsumer.sErrorConsumer);
    }
}
