/*
 * Creates one shared instance of this BaseLoader subclass and exposes it through INSTANCE.
 */
package unnamed;

public final class DefaultSpec extends BaseLoader {
    public static final DefaultSpec INSTANCE = new DefaultSpec();
}
