/*
 * Screens register it as a lifecycle observer, so the annotated hooks below run on the owner's
 * events and subclasses override the ones they need. Subscriptions handed to addSubscribe live as
 * long as the view model and are disposed together in onCleared. The UI message holder is made on
 * first request.
 */
package com.ralsadex.common.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import unnamed.UiMessageLiveData;

/**
 * @Description mvvm ViewModel基类: observes the lifecycle of the screen that owns it (the screen
 * adds it as an observer) and carries the screen's one-shot UI events.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {
    private UiMessageLiveData mUiMessageLiveData;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public UiMessageLiveData getUiMessageLiveData() {
        // Created lazily, so a view model that never sends UI messages never makes one, and every
        // caller then gets the same instance.
        if (mUiMessageLiveData == null) {
            mUiMessageLiveData = new UiMessageLiveData();
        }
        return mUiMessageLiveData;
    }

    /**
     * Keeps a request's subscription until the view model is cleared, when it is disposed.
     */
    public void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every stored subscription and leaves the container usable for new ones.
        mCompositeDisposable.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }
}
