/*
 * Double-checked locking around a volatile field. get reads instance without a lock, and only
 * while it still holds the UNINITIALIZED marker does it lock, call the wrapped provider and
 * publish the result.
 */
package unnamed;

/**
 * Calls the wrapped provider once and hands out the same value afterwards.
 */
public final class SingletonProvider implements InstanceProvider {
    /**
     * A marker meaning there is no value yet. It is compared by identity, so a provider that
     * returns null still counts as initialized.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile InstanceFactory provider;
    public volatile Object instance;

    public static InstanceProvider wrap(InstanceFactory provider) {
        // Wrapping a SingletonProvider returns it unchanged, so wrapping twice adds no second
        // layer.
        if ((Object) provider instanceof SingletonProvider) {
            return provider;
        }
        SingletonProvider singleton = new SingletonProvider();
        singleton.instance = UNINITIALIZED;
        singleton.provider = provider;
        return singleton;
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    Object current = this.instance;
                    // If a recursive get during the provider call already stored a different
                    // value, the two results conflict and get throws; the same instance is
                    // accepted.
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Dropping the provider after the first call lets it be garbage collected.
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
