/*
 * Every method defaults to throwing UnsupportedOperationException, so an implementation overrides
 * only the call it serves, and any other call fails at once.
 */
package unnamed;

/**
 * Three callbacks stand under this name; each implementation provides the one its callers use:
 * apply is a unit of work run on a database or a cursor, whose result is returned (the event
 * store's copies: BundleHelper);
 * handle(value) takes a value (FlexibleCallbackHandler); handle(value, name) visits a value under
 * a channel key's name (ChannelKey.visit). Written from its callers.
 */
public interface ValueHandler {
    default Object apply(Object input) {
        throw new UnsupportedOperationException("apply");
    }

    default void handle(Object value) {
        throw new UnsupportedOperationException("handle");
    }

    /**
     * The overloads differ by the name argument, so a one-argument call never reaches this method.
     */
    default void handle(Object value, String name) {
        throw new UnsupportedOperationException("handle");
    }
}
