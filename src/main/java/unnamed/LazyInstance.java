/*
 * Holds one value from NetworkUtils2.createByMode, given ThreadSafetyMode.SYNCHRONIZED and an
 * IndexedInitializer built with 4.
 */
package unnamed;

public final class LazyInstance {
    public static final ValueSupplier3 lazyValue;

    static {
        IndexedInitializer initializer = new IndexedInitializer(4);
        lazyValue = NetworkUtils2.createByMode(ThreadSafetyMode.SYNCHRONIZED, initializer);
    }
}
