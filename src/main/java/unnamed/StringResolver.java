/*
 * Single lookup: a name within a namespace to a string, or null.
 */
package unnamed;

/**
 * Resolves a value for a name within a namespace; null when there is none.
 */
public interface StringResolver {
    /**
     * Returns null when nothing matches.
     */
    String resolve(String name, String namespace);
}
