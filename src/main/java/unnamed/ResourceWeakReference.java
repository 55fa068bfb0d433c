/*
 * Weak reference to a CachedResource, registered with a reference queue, that keeps the resource's
 * key and memory-cache flag even after the resource itself is collected. The key must be non-null,
 * and resourceRef starts null.
 */
package unnamed;

import com.bumptech.glide.util.Preconditions;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ResourceWeakReference extends WeakReference {

    public final DigestUpdatable key;

    public ValueHolder3 resourceRef;

    public final boolean isMemoryCacheable;

    public ResourceWeakReference(DigestUpdatable key, CachedResource resource, ReferenceQueue resourceReferenceQueue) {
        super(resource, resourceReferenceQueue);
        Preconditions.checkNotNull(key, "Argument must not be null");
        this.key = key;
        this.isMemoryCacheable = resource.isMemoryCacheable;
        this.resourceRef = null;
    }
}
