/*
 * Memoizing provider using double-checked locking: the first get() calls the wrapped provider
 * under a lock, caches the result and drops the provider, and later calls return the cached object
 * without locking.
 */
package unnamed;

public final class DoubleCheck implements Provider2 {

    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile Provider2 provider;

    @Override
    public final Object get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        // Fast path: once a value is cached, the volatile read avoids synchronizing.
        if (obj == obj2) {
            synchronized (this) {
                // Re-read under the lock, because another thread may have filled the instance
                // since the first check.
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.provider.get();
                    Object obj3 = this.instance;
                    // A recursive get() from inside provider.get() may already have stored a
                    // value; that is accepted only if it is the same object.
                    if (obj3 == obj2 || obj3 == obj) {
                        this.instance = obj;
                        // Clearing the provider after caching means it is never called again.
                        this.provider = null;
                    } else {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj3 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                }
            }
        }
        return obj;
    }

    public static DoubleCheck wrap(ProviderFactory provider) {
        // An existing DoubleCheck is returned as is instead of being wrapped a second time.
        if ((Object) provider instanceof DoubleCheck) {
            return (DoubleCheck) (Object) provider;
        }
        DoubleCheck doubleCheck = new DoubleCheck();
        doubleCheck.instance = UNINITIALIZED;
        doubleCheck.provider = provider;
        return doubleCheck;
    }
}
