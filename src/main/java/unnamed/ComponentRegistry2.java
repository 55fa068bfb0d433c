/*
 * Looks up components by key, singly or as a set, with a class overload that builds the key and
 * delegates.
 */
package unnamed;

import java.util.Set;

/**
 * The registry a ComponentFactory2 builds its component from: the components registered under a
 * key, one or all of them.
 */
public interface ComponentRegistry2 {
    /* nullable: null when nothing is registered under the key */
    Object get(CacheKeyPart key);

    /* every component registered under the key; empty when none is */
    Set setOf(CacheKeyPart key);

    /**
     * Gives the same null result as the key lookup when nothing is under the class's key.
     */
    default Object get(Class type) {
        return get(CacheKeyPart.of(type));
    }
}
