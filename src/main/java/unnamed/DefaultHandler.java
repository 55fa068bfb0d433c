/*
 * Shared singleton BaseHandler subclass that declares no members of its own.
 */
package unnamed;

public final class DefaultHandler extends BaseHandler {
    public static final DefaultHandler INSTANCE = new DefaultHandler();

}
