/*
 * Holds two fixed key lists built through BackendFactoryResolver.of: six element keys and a single
 * shapes key.
 */
package unnamed;

public abstract class JsonKeys {
    public static final BackendFactoryResolver elementKeys = BackendFactoryResolver.of("ch", "size", "w", "style", "fFamily", "data");
    public static final BackendFactoryResolver shapeKeys = BackendFactoryResolver.of("shapes");
}
