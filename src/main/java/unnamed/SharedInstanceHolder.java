/*
 * Exposes one shared instance of this InstanceHolder subclass through a static field.
 */
package unnamed;

public final class SharedInstanceHolder extends InstanceHolder {
    public static final SharedInstanceHolder instance = new SharedInstanceHolder();
}
