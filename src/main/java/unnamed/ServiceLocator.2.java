/*
 * Holds a process-wide singleton that lazily creates shared service objects. Each getter builds
 * its object on the first call, keeps it in a field, and returns that same object on later calls.
 */
package unnamed;


public final class ServiceLocator {
    public static volatile ServiceLocator instance;
    public DatabaseManager cacheManager;
    public VideoConverter historyStore;
    public LruCache2 preferenceStore;
    public PlaylistManager playlistManager;
    public SizeSpec bookmarkRepository;
    public AppDataUtils historyCache;
    public ServiceHub themeManager;
    public SessionHolder sessionHolder;

    /**
     * Double-checked locking: the volatile field skips the lock once the locator exists, and the
     * second check inside the lock stops two threads from each creating one.
     */
    public static ServiceLocator getInstance() {
        if (instance == null) {
            synchronized (ServiceLocator.class) {
                if (instance == null) {
                    instance = new ServiceLocator();
                }
            }
        }
        return instance;
    }

    public final SessionHolder getSessionHolder() {
        // Built on first request. Every later call returns the same holder.
        if (this.sessionHolder == null) {
            this.sessionHolder = new SessionHolder();
        }
        return this.sessionHolder;
    }

    public final VideoConverter getHistoryStore() {
        if (this.historyStore == null) {
            // Built once with the argument 7 and reused afterwards.
            this.historyStore = new VideoConverter(7);
        }
        return this.historyStore;
    }

    public final DatabaseManager getCacheManager() {
        if (this.cacheManager == null) {
            this.cacheManager = new DatabaseManager();
        }
        return this.cacheManager;
    }

    /**
     * iconCache and historyCache are two separate AppDataUtils objects, built with the arguments
     * 16 and 17 (subscriptionStore, built with 20, moved to ServiceLocator2).
     */
    public final AppDataUtils getHistoryCache() {
        if (this.historyCache == null) {
            this.historyCache = new AppDataUtils(17);
        }
        return this.historyCache;
    }


    /**
     * Created on first use with the argument 19 and cached in the field.
     */
    public final SizeSpec getBookmarkRepository() {
        if (this.bookmarkRepository == null) {
            this.bookmarkRepository = new SizeSpec(19);
        }
        return this.bookmarkRepository;
    }

    public final PlaylistManager getPlaylistManager() {
        if (this.playlistManager == null) {
            this.playlistManager = new PlaylistManager();
        }
        return this.playlistManager;
    }
}
