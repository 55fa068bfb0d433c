/*
 * Supplier that, on first get, asks each pending supplier for a value and stores the values in a
 * concurrent set, then returns a read-only view. Volatile fields and double-checked locking make
 * this resolution run once.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetSupplier implements ValueSupplier {
    public volatile Set resolved;
    public volatile Set pending;

    @Override
    public final Object get() {
        if (this.resolved == null) {
            synchronized(this) {
                if (this.resolved == null) {
                    this.resolved = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized(this) {
                        // pending must be set before the first get. If a supplier throws, resolved
                        // is already assigned, so later calls return only what was added.
                        for (Object supplier : (Set) this.pending) {
                            this.resolved.add(((ValueSupplier) supplier).get());
                        }

                        this.pending = null;
                    }
                }
            }
        }

        return Collections.unmodifiableSet(this.resolved);
    }
}
