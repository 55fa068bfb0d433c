/*
 * Wraps a single value as a two-argument function object. The constructor always sets the flag to
 * false and the arity to 2, so equality between two wrappers comes down to comparing their values
 * with ObjectUtils.equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public final class ArityWrapper implements ArityFunction, Serializable {
    public final boolean enabled;
    public final int arity;
    public final Object value;

    public ArityWrapper(Object obj) {
        this.value = obj;
        this.enabled = false;
        this.arity = 2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ArityWrapper) {
            ArityWrapper arityWrapper = (ArityWrapper) obj;
            if (this.enabled == arityWrapper.enabled && this.arity == arityWrapper.arity && ObjectUtils.equal(this.value, arityWrapper.value) && AtomicReference.class.equals(AtomicReference.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getArity() {
        return 2;
    }

    /**
     * Mixes the value's hash, or 0 for null, with fixed constants, the flag and the arity in
     * base-31 steps. The constant terms are the same on every instance, so the result varies only
     * with those three fields.
     */
    public final int hashCode() {
        Object obj = this.value;
        return (((((AtomicReference.class.hashCode() + (obj != null ? obj.hashCode() : 0) * 31) * 31 + 113762) * 31 - 869290769) * 31 + (this.enabled ? 1231 : 1237)) * 31 + 2) * 31 + this.arity;
    }

    public final String toString() {
        ReflectionHelper.factory.getClass();
        return ReflectionFactory.renderToString(this);
    }
}
