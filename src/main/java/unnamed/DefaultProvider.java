/*
 * Stateless ConsentState implementation, shared through the single INSTANCE field.
 */
package unnamed;

public final class DefaultProvider implements ConsentState
{
    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
