/*
 * Looks up instances by key: implementers supply the three find methods, and the default methods
 * wrap a Class in a CacheKeyPart or call get on the provider found. get and getInstance return
 * null when no provider exists.
 */
package unnamed;

import java.util.Set;

public interface ServiceLocator {

    default Object get(Class cl) {
        return getInstance(CacheKeyPart.of(cl));
    }

    default Set getSet(CacheKeyPart key) {
        // The set provider's result is cast to Set, so it must produce one.
        return (Set) findSetProvider(key).get();
    }

    /* nullable */
    default InstanceProvider getProvider(Class type) {
        return findProvider(CacheKeyPart.of(type));
    }

    /* nullable */
    default Object getInstance(CacheKeyPart key) {
        InstanceProvider provider = findProvider(key);
        // A missing provider gives null rather than an exception.
        return provider == null ? null : provider.get();
    }

    default ProviderHandle getRegistration(Class cls) {
        return findRegistration(CacheKeyPart.of(cls));
    }

    InstanceProvider findSetProvider(CacheKeyPart key);

    ProviderHandle findRegistration(CacheKeyPart key);

    /* nullable */
    InstanceProvider findProvider(CacheKeyPart key);
}
