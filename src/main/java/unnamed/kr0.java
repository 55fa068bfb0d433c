/*
 * A single shared empty context: folding returns the initial value, lookups find nothing, removing
 * a key gives itself back, and adding another context returns that context unchanged.
 */
package unnamed;

import java.io.Serializable;

public final class kr0 implements w70, Serializable {
    public static final kr0 a = new kr0();

    @Override
    public final Object fold(Object initial, j71 operation) {
        return initial;
    }

    @Override
    public final u70 get(v70 key) {
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final w70 minusKey(v70 key) {
        return this;
    }

    @Override
    public final w70 plus(w70 context) {
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
