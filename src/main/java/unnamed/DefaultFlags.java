/*
 * Exposes one int constant, DEFAULT_VALUE, set in the static initializer.
 */
package unnamed;

public abstract class DefaultFlags
{
    public static final int DEFAULT_VALUE;

    static
    {
        DEFAULT_VALUE = 0;
        DefaultFlags.class.getClassLoader();
    }
}
