package com.ralsadex.ff.component.core.http.api;

import com.ralsadex.ff.component.core.http.core.utils.CallUtils;
import com.ralsadex.ff.component.rxlifecycle.LifecycleTransformer;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.lang.reflect.Type;

import retrofit2.Call;

import unnamed.ArgChecks;
import unnamed.DoOnErrorFlowable;
import unnamed.FlowableTransform;
import unnamed.ObservableTransform;
import unnamed.ObserveOnFlowable;
import unnamed.PublisherFlowable;
import unnamed.RxDisposable;
import unnamed.SubscribeOnFlowable;
import unnamed.TaskScheduler;
import unnamed.ThrowableConsumer;
import unnamed.UiScheduler;
import unnamed.UiSchedulers;
import unnamed.UpstreamSource;

public class ApiExecutor {

    /**
     * Swaps a null observer for one that ignores every value and error, so the subscribe calls
     * always have a target.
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

    /**
     * subscribeWith returns the observer it was given, so the handle returned is the caller's
     * observer or the no-op one.
     */
    public static <T> RxDisposable execute(Call<T> call, ApiObserver<T> observer, Type type) {
        observer = nonNullObserver(observer);
        Observable<T> observable = CallUtils.createCall(call, type);
        return observable.subscribeWith(observer);
    }

    public static <T> RxDisposable execute(Observable<T> observable, ApiObserver<T> observer) {
        observer = nonNullObserver(observer);
        observable = CallUtils.createObservable(observable, observer);
        return observable.subscribeWith(observer);
    }

    /**
     * A null subscriber is replaced by EmptyApiSubscriber, and that same object is returned as the
     * handle.
     */
    public static <T> RxDisposable execute(Flowable<T> observable, ApiSubscriber<T> subscriber) {
        if (subscriber == null) {
            subscriber = new EmptyApiSubscriber();
        }
        observable = CallUtils.createFlowable(observable, subscriber);
        observable.subscribe(subscriber);
        return subscriber;
    }

    /**
     * With a null transformer this falls back to execute. The handle that execute returns is
     * dropped, because this method returns nothing.
     */
    public static <T> void executeWithLifecycle(Call<T> call, ApiObserver<T> observer, Type type, LifecycleTransformer<T> l) {
        if (l != null) {
            observer = nonNullObserver(observer);
            Observable<T> observable = CallUtils.createCall(call, type);
            // The raw cast lets compose accept the lifecycle transformer. No handle is returned to
            // the caller.
            observable.compose((ObservableTransform) l).subscribe(observer);
        } else {
            execute(call, observer, type);
        }
    }

    public static <T> void executeWithLifecycle(Observable<T> observable, ApiObserver<T> observer, LifecycleTransformer<T> l) {
        if (l != null) {
            observer = nonNullObserver(observer);
            observable = CallUtils.createObservable(observable, observer);
            observable.compose((ObservableTransform) l).subscribe(observer);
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
            UpstreamSource source = ((FlowableTransform) l).apply();
            Flowable composed;
            if (source instanceof Flowable) {
                composed = (Flowable) source;
            } else {
                // A null source fails here, before any wrapper is built.
                ArgChecks.requireNonNull(source, "source is null");
                composed = new PublisherFlowable(source, 2);
            }
            // When l is null, the subscriber is still defaulted inside execute instead.
            composed.subscribe(subscriber);
        } else {
            execute(observable, subscriber);
        }
    }

    /**
     * Work subscribes on the CallUtils scheduler and results arrive on the main thread. Every
     * error goes to sErrorConsumer before the observer's onError sees it.
     */
    public static <T> Observable<T> of(Observable<T> observable) {
        return observable.subscribeOn(CallUtils.createScheduler())
                .observeOn(UiSchedulers.main())
                .doOnError(ApiErrorConsumer.sErrorConsumer);
    }

    /**
     * Same chain as the Observable overload, built operator by operator. Each argument is checked
     * before its operator is created, so a null scheduler or error consumer fails here rather than
     * at subscribe time.
     */
    public static <T> Flowable<T> of(Flowable<T> observable) {
        TaskScheduler scheduler = CallUtils.createScheduler();
        ArgChecks.requireNonNull(scheduler, "scheduler is null");
        SubscribeOnFlowable subscribed = new SubscribeOnFlowable(observable, scheduler);
        UiScheduler mainScheduler = UiSchedulers.main();
        int bufferSize = Flowable.bufferSize();
        ArgChecks.requirePositive(bufferSize, "bufferSize");
        ObserveOnFlowable observed = new ObserveOnFlowable(subscribed, mainScheduler, bufferSize);
        ThrowableConsumer errorConsumer = ApiErrorConsumer.sErrorConsumer;
        ArgChecks.requireNonNull(errorConsumer, "onError is null");
        return new DoOnErrorFlowable(observed, errorConsumer);
    }
}
