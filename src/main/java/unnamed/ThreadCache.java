/*
 * Holds a static ProcessorChain of three processors, added in order. currentCache gives each
 * thread its own ConcurrentCache.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class ThreadCache {
    public static final ProcessorChain chain;
    public static final ThreadLocal threadCache = new ThreadLocal();
    public static final ArrayList pending = new ArrayList();

    static {
        ProcessorChain processorChain = new ProcessorChain();
        processorChain.sealed = false;
        processorChain.add(new IntProcessor(2));
        processorChain.add(new DefaultProcessor());
        processorChain.add(new IntProcessor(1));
        chain = processorChain;
    }

    public static ConcurrentCache currentCache() {
        ThreadLocal threadLocal = threadCache;
        WeakReference weakReference = (WeakReference) threadLocal.get();
        // The thread-local holds only a weak reference, so the cache can be garbage-collected once
        // no caller keeps it; the next call then builds a new one.
        ConcurrentCache concurrentCache = weakReference != null ? (ConcurrentCache) weakReference.get() : null;
        if (concurrentCache != null) {
            return concurrentCache;
        }
        ConcurrentCache concurrentCache2 = new ConcurrentCache(0);
        threadLocal.set(new WeakReference(concurrentCache2));
        return concurrentCache2;
    }
}
