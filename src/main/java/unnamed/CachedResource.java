/*
 * Carries one flag, fixed at construction; the class is not final, so it can be extended.
 */
package unnamed;

/** A resource held by ActiveResources; whether it may go back to the memory cache once released. */
public class CachedResource {
    public final boolean isMemoryCacheable;

    public CachedResource(boolean isMemoryCacheable) {
        this.isMemoryCacheable = isMemoryCacheable;
    }
}
