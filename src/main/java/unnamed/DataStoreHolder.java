/*
 * Builds a preferences data store for one name in its constructor and keeps it in dataStore. The
 * constructor wires two StoreCallback instances, one into a corruption handler and one that
 * produces migrations. It also sets up a coroutine scope on the IO dispatcher with a supervisor
 * job, and a LazyLogger whose lock and cached field hold the built store. The store is made from
 * file storage with the preferences serializer and a migration initializer, then wrapped twice in
 * DelegatingDataSource.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class DataStoreHolder {
    public final String name;
    public final ThreadLocal localInstance;
    public final DelegatingDataSource dataStore;
    /**
     * Property metadata for the dataStore delegate, made once in the static block.
     */
    public static final PropertyInfo[] delegates;

    static {
        SyntheticPropertyReference reference = new SyntheticPropertyReference(EmptyValue.INSTANCE, DataStoreHolder.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        ReflectionHelper.factory.getClass();
        delegates = new PropertyInfo[]{reference};
    }

    public DataStoreHolder(Context context, String name) {
        // Fails with NullPointerException on a null context.
        context.getClass();
        this.name = name;
        this.localInstance = new ThreadLocal();
        StoreCallback corruptionCallback = new StoreCallback(this, 0);
        // The corruption handler wraps StoreCallback kind 0. produceMigrations is kind 1 and is
        // called once with the application context.
        CallbackDispatcher corruptionHandler = new CallbackDispatcher(corruptionCallback, 16);
        StoreCallback produceMigrations = new StoreCallback(this, 1);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Defaults.DEFAULT_VALUE;
        // A SupervisorJob stops one failed child coroutine from cancelling the scope's other work.
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));
        LazyLogger delegate = new LazyLogger(name, corruptionHandler, produceMigrations, scope);
        DataStoreHolder.delegates[0].getClass();
        DelegatingDataSource store = (DelegatingDataSource) delegate.logger;
        // Build the store once, guarded by the delegate's lock
        if (store == null) {
            synchronized (delegate.lock) {
                // Checked again under the lock: another thread may have built the store while this
                // one waited, and then that store is reused.
                if ((DelegatingDataSource) delegate.logger == null) {
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getClass();
                    List migrations = (List) produceMigrations.invoke(applicationContext);
                    PreferencesFileProducer fileProducer = new PreferencesFileProducer(applicationContext, delegate, 0);
                    Object monitor = FileStorage.monitor;
                    FileSystemProvider fileSystem = FileSystemProvider.DEFAULT;
                    PathProducer pathProducer = new PathProducer(fileProducer, 2);
                    PreferencesSerializer serializer = PreferencesSerializer.INSTANCE;
                    FileStorage storage = new FileStorage(fileSystem, serializer, pathProducer);
                    // All migrations go into a single MigrationTask, which becomes the store's
                    // only initializer.
                    List initializers = CollectionUtil.listOf(new MigrationTask(migrations, null, 9));
                    StoreImpl storeImpl = new StoreImpl(storage, initializers, corruptionHandler, scope);
                    DelegatingDataSource innerStore = new DelegatingDataSource(storeImpl);
                    delegate.logger = new DelegatingDataSource(innerStore);
                }
                // Reads whichever store is now cached, whether it was built here or earlier.
                store = (DelegatingDataSource) delegate.logger;
                store.getClass();
            }
        }
        this.dataStore = store;
    }
}
