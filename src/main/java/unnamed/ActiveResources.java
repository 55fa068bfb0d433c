package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

/**
 * Resources in use, held weakly by key; TaskRunnable2 case 1 drains the cleared references from
 * the queue and removes their entries.
 */
public final class ActiveResources {
    public final ReferenceQueue resourceReferenceQueue = new ReferenceQueue();
    public final Map<DigestUpdatable, ResourceWeakReference> activeEngineResources = new HashMap<>();

    public synchronized void removeEntry(ResourceWeakReference ref) {
        if (activeEngineResources.get(ref.key) == ref) {
            activeEngineResources.remove(ref.key);
        }
        ref.resourceRef = null;
    }
}
