/*
 * Holds one shared instance pairing a value store with a counter.
 */
package unnamed;

public final class StateHolder3 {
    public final ValueStore store = new ValueStore();
    public int count;
    public static final StateHolder3 INSTANCE = new StateHolder3();
}
