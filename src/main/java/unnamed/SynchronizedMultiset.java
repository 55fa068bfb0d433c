/*
 * Keeps per-key counts in a HashMap behind a private lock object, answering count queries and
 * iterating over a separate entries list under the same lock.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SynchronizedMultiset implements Iterable {
    public final Object lock;
    public final HashMap counts;
    public Set keys;
    public List entries; // for iterator

    public final int count(MapKey key) {
        synchronized (lock) {
            // A key that is absent from the map counts as zero.
            return this.counts.containsKey(key) ? (Integer) this.counts.get(key) : 0;
        }
    }

    @Override
    public final Iterator iterator() { // 遍历所有数据
        synchronized (lock) {
            return entries.iterator();
        }
    }

    public SynchronizedMultiset() {
        super();
        this.lock = new Object();
        this.counts = new HashMap();
        this.keys = Collections.EMPTY_SET;
        this.entries = Collections.EMPTY_LIST;
    }
}
