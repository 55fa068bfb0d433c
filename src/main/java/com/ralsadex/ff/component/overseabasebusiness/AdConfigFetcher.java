/*
 * Holds the ad settings for the process in one shared instance, with a primary and a fallback
 * AdSystemConfig slot that may each be null. preloadConfig lets only one background load run at a
 * time through AdExecutor. That load reads a JSON file from app storage into the fallback slot,
 * then hands the pending ConfigInitObserver its onLoaded call. getConfigSync and getExtraSync
 * prefer primary over fallback and never return null. The loading flag and the observer hand-off
 * change only under lock, so a listener registering while a load is pending is queued, and one
 * registering once a config exists is called at once.
 */
package com.ralsadex.ff.component.overseabasebusiness;

import android.text.TextUtils;

import com.ralsadex.ff.component.overseabase.base.constant.AdType;
import com.ralsadex.ff.component.overseabase.base.thread.AdExecutor;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.overseabasebusiness.bean.AdSystemConfig;
import com.ralsadex.ff.component.overseabasebusiness.bean.ConfigData;
import com.ralsadex.ff.component.overseabasebusiness.bean.Extra;

import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;

public class AdConfigFetcher {
    /**
     * Built lazily by get(); the null check is repeated inside the class lock so two threads
     * racing on the first call still end up sharing one instance.
     */
    public static AdConfigFetcher instance;

    public AdSystemConfig primaryConfig;
    public AdSystemConfig fallbackConfig;

    /**
     * True from the moment a load is queued until loadCachedConfig finishes; it is read and
     * written only under lock and blocks a second queued load.
     */
    public boolean loading;
    public String configUrl;
    /**
     * Guards loading and observer, so the check-then-queue in loadConfigAsync and the detach in
     * loadCachedConfig cannot interleave.
     */
    public final Object lock = new Object();
    /**
     * Set only here and nulled by the first finished load, so its listeners get onLoaded at most
     * once in this object's life.
     */
    public ConfigInitObserver observer = new ConfigInitObserver();

    public static AdConfigFetcher get() {
        if (instance == null) {
            synchronized (AdConfigFetcher.class) {
                if (instance == null) {
                    instance = new AdConfigFetcher();
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty url keeps the earlier configUrl; either way a load is requested.
     */
    public void preloadConfig(String url) {
        if (!TextUtils.isEmpty(url)) {
            configUrl = url;
        }
        loadConfigAsync();
    }

    public void preloadConfig() {
        loadConfigAsync();
    }

    /**
     * Queues loadCachedConfig only when no load is running and primaryConfig is still null,
     * otherwise does nothing; test and flag share lock, so two threads calling together queue one
     * task.
     */
    public final void loadConfigAsync() {
        synchronized (lock) {
            if (!loading) {
                if (primaryConfig == null) {
                    Logger.d("AdConfigFetcher", "launch2Load");
                    loading = true;
                    AdExecutor.execute(this::loadCachedConfig);
                }
            }
        }
    }

    /**
     * Callers get a usable object even before any load: with no matching entry in either slot, the
     * result is a fresh ConfigData carrying its field defaults, for example adCacheNum 3 and
     * requestTimeout 5000.
     */
    public ConfigData getConfigSync(AdType adType) {
        ConfigData config = primaryConfig != null ? primaryConfig.getConfig(adType.getValue()) : null;
        if (config == null) {
            config = fallbackConfig != null ? fallbackConfig.getConfig(adType.getValue()) : null;
        }
        if(config == null){
            config = new ConfigData();
        }
        return config;
    }

    /**
     * A config present in a slot but lacking an extra block falls through to the next slot, and
     * finally to an empty Extra.
     */
    public Extra getExtraSync() {
        Extra extra = primaryConfig != null ? primaryConfig.extra : null;
        if (extra == null) {
            extra = fallbackConfig != null ? fallbackConfig.extra : null;
        }
        if(extra == null){
            extra = new Extra();
        }
        return extra;
    }
    /**
     * The load path here fills only fallbackConfig, so a missing or rejected cache file leaves
     * this false.
     */
    public boolean hasLoaded() {
        return primaryConfig != null || fallbackConfig != null;
    }

    /**
     * If a config is present the observer is told right away; if the pending list still exists it
     * is also queued. After the list is detached with no config loaded, the observer is neither
     * called nor kept.
     */
    public void registerLoadStateObserver(ConfigInitObserver.Observer observer) {
        if (observer != null) {
            synchronized (lock) {
                if (hasLoaded()) {
                    observer.onComplete();
                }
                if (this.observer != null) {
                    this.observer.addObserver(observer);
                }
            }
        }
    }

    /**
     * The config kept from the last fetch (configFilePath) becomes the fallback when it checks out,
     * then the waiting observer is told once. The network fetch (ServerApi.getRealConfigUrl) is on
     * the hidden Base64 ad host, so it does not run here.
     */
    private void loadCachedConfig() {
        try {
            File file = new File(configFilePath);
            // The file is read only while fallbackConfig is empty, so a config already in place is
            // not replaced. A result failing check(), such as one with an empty data list, is
            // dropped.
            if (fallbackConfig == null && file.exists()) {
                AdSystemConfig res = new Gson().fromJson(new String(Files.readAllBytes(file.toPath())), AdSystemConfig.class);
                if (res != null && res.check()) {
                    fallbackConfig = res;
                }
            }
        } catch (Exception e) {
            // A read or parse failure leaves fallbackConfig unchanged, and control still goes on
            // to clear loading and notify.
            e.printStackTrace();
        }
        ConfigInitObserver pending;
        // Clearing loading and detaching the list happen together under lock; onLoaded then runs
        // outside lock, so listener code does not hold up other threads waiting on it.
        synchronized (lock) {
            loading = false;
            pending = observer;
            observer = null;
        }
        if (pending != null) {
            pending.onLoaded();
        }
    }

    /**
     * Computed at construction, so GlobalContext must already have an app context when get() is
     * first called.
     */
    public final String configFilePath = GlobalContext.getAppContext().getFilesDir() + "/TAdConfig0/configs.0";
}
