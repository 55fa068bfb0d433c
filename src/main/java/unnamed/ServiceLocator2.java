/*
 * Gives app code one shared set of repositories, stores and helpers. Callers fetch the holder with
 * getInstance and then call a getter, which builds its object on the first call and returns that
 * same object afterwards. Several fields are public, so code can read or replace an object without
 * its getter, and a field set back to null is rebuilt by the next get.
 */
package unnamed;

import com.ralsadex.browser.model.model.RecommendFilter;

/**
 * Process-wide holder of lazily created services. getInstance uses double-checked locking on a
 * volatile field. The getters below take no lock.
 */
public final class ServiceLocator2 {
    /**
     * volatile lets a thread that sees a non-null value without taking the lock also see the fully
     * built object.
     */
    public static volatile ServiceLocator2 instance;
    private AccountManager accountManager;
    private ConfigRepository configRepository;
    private HistoryMapper historyMapper;
    private WebPageQuery webPageQuery;
    private BookmarkRepository bookmarkRepository;
    private VideoInfoRepository videoInfoStore;
    private AppDataUtils subscriptionStore;
    private ExplorerRequestFactory networkHelper;
    private DomainAdultHelper domainAdultHelper;
    public RecommendFilter userProfile;
    public DataHub ioExecutor;
    public DataHub uiExecutor;
    public SimpleSqlQuery fileStore;
    public ServiceHub searchRepository;

    public static ServiceLocator2 getInstance() {
        // The outer check skips the lock once the holder exists. The inner one stops a thread that
        // waited on the lock from building a second holder.
        if (instance == null) {
            synchronized (ServiceLocator2.class) {
                if (instance == null) {
                    instance = new ServiceLocator2();
                }
            }
        }
        return instance;
    }

    public final ExplorerRequestFactory getNetworkHelper() {
        // Every getter below follows this pattern, so calling a getter twice returns the same
        // object.
        if (this.networkHelper == null) {
            this.networkHelper = new ExplorerRequestFactory();
        }
        return this.networkHelper;
    }

    public final AccountManager getAccountManager() {
        if (this.accountManager == null) {
            this.accountManager = new AccountManager();
        }
        return this.accountManager;
    }

    public final ConfigRepository getConfigRepository() {
        if (this.configRepository == null) {
            this.configRepository = new ConfigRepository();
        }
        return this.configRepository;
    }

    public final HistoryMapper getHistoryMapper() {
        if (this.historyMapper == null) {
            this.historyMapper = new HistoryMapper();
        }
        return this.historyMapper;
    }

    /**
     * The page store queries (parse results, pages left out of video detection).
     */
    public final WebPageQuery getWebPageQuery() {
        if (this.webPageQuery == null) {
            this.webPageQuery = new WebPageQuery();
        }
        return this.webPageQuery;
    }

    public final BookmarkRepository getBookmarkRepository() {
        if (this.bookmarkRepository == null) {
            this.bookmarkRepository = new BookmarkRepository();
        }
        return this.bookmarkRepository;
    }

    public final VideoInfoRepository getVideoInfoStore() {
        if (this.videoInfoStore == null) {
            this.videoInfoStore = new VideoInfoRepository();
        }
        return this.videoInfoStore;
    }

    /**
     * The subscription store the subscription screens and share codes go through (built with 20).
     */
    public final AppDataUtils getSubscriptionStore() {
        if (this.subscriptionStore == null) {
            // Built with 20 here and with 16 in getIconCache, so the subscription store and the
            // icon cache are two separate AppDataUtils objects.
            this.subscriptionStore = new AppDataUtils(20);
        }
        return this.subscriptionStore;
    }

    /**
     * The adult-domain check the home page's most-visited list goes through.
     */
    public final DomainAdultHelper getDomainAdultHelper() {
        if (this.domainAdultHelper == null) {
            this.domainAdultHelper = new DomainAdultHelper();
        }
        return this.domainAdultHelper;
    }

    public final SimpleSqlQuery getFileStore() {
        if (this.fileStore == null) {
            // Returns whatever the public field holds if it was set from outside, and builds
            // SimpleSqlQuery(6) only when the field is null.
            this.fileStore = new SimpleSqlQuery(6);
        }
        return this.fileStore;
    }

    /**
     * ioExecutor and uiExecutor are two distinct DataHub objects, built with 16 and 22. Swapping
     * the arguments swaps what each getter returns.
     */
    public final DataHub getIoExecutor() {
        if (this.ioExecutor == null) {
            this.ioExecutor = new DataHub(16);
        }
        return this.ioExecutor;
    }

    public final DataHub getUiExecutor() {
        if (this.uiExecutor == null) {
            this.uiExecutor = new DataHub(22);
        }
        return this.uiExecutor;
    }

    public final RecommendFilter getUserProfile() {
        // The profile is a RecommendFilter made with no arguments. Code that replaces the public
        // field changes what every later caller gets.
        if (this.userProfile == null) {
            this.userProfile = new RecommendFilter();
        }
        return this.userProfile;
    }

    /**
     * Declared apart from the other fields but handled the same way: public, and filled by
     * getIconCache on first use.
     */
    public AppDataUtils iconCache;

    public final AppDataUtils getIconCache() {
        if (this.iconCache == null) {
            this.iconCache = new AppDataUtils(16);
        }
        return this.iconCache;
    }
}
