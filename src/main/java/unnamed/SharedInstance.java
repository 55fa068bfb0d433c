/*
 * Eagerly created single shared instance of this BaseLoader subclass.
 */
package unnamed;

public final class SharedInstance extends BaseLoader {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
