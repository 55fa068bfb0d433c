/*
 * Keeps one shared instance of start-up request state that serves every launch of the launch
 * screen. fetchLatestConfig is the only request started here. It disposes the previous config
 * subscription, subscribes on the io scheduler, stores the entity on success, and posts readiness
 * either way, using postValue because it runs off the main thread. recommendFlags is filled in by
 * HomeCallback.
 */
package unnamed;

import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.model.api.RemoteConfigApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * State of the launch screen's start-up requests, shared by every launch: the subscriptions of
 * the keyword, config and search-engine requests (kept so a new launch can dispose them), the
 * results, and the ready event that lets the launch screen move on.
 */
public final class HomeViewModel {
    /**
     * A single static instance, so the state lasts across activity instances for the life of the
     * process.
     */
    public static final HomeViewModel INSTANCE = new HomeViewModel();

    /**
     * Resolved once, when the instance is created.
     */
    public final MiddleWareApi middleWareApi = ServiceLocator3.get(MiddleWareApi.class);
    /** Posted true once the latest config has been fetched or failed, so start-up never waits on it. */
    public final SingleLiveEvent<Boolean> readyEvent = new SingleLiveEvent<>();
    public Disposable keywordObserver;
    public Disposable configObserver;
    public Disposable searchEngineObserver;
    public Disposable latestConfigObserver;
    public Object recommendFlags;
    public RemoteConfigApi.Entity latestConfig;

    /** Fetches the remote config; success and failure both post the ready event. */
    public void fetchLatestConfig() {
        // The earlier request is disposed first, so a second call drops the first result and only
        // the latest response sets latestConfig.
        if (latestConfigObserver != null) {
            latestConfigObserver.dispose();
        }
        latestConfigObserver = new RemoteConfigApi().build()
            .subscribeOn(Schedulers.io())
            .subscribe(entity -> {
                // Stored before the event is posted, so an observer that reacts to the event can
                // already read it.
                latestConfig = (RemoteConfigApi.Entity) entity;
                readyEvent.postValue(Boolean.TRUE);
            }, error -> {
                Logger2.logDebug("fetchLatestConfig failed: " + error);
                // A failure posts the same value as a success, so observers cannot tell the two
                // apart by the value; latestConfig keeps its previous value.
                readyEvent.postValue(Boolean.TRUE);
            });
    }
}
