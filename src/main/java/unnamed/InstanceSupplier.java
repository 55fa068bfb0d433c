/*
 * A Supplier that always returns the object given at construction. Equality and hash code follow
 * that object, two null instances count as equal, and toString renders as
 * Suppliers.ofInstance(value).
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Supplier;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements Supplier<Object>, Serializable {
    public final Object instance;

    public InstanceSupplier(Object obj) {
        this.instance = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InstanceSupplier) {
            return Objects.equal(this.instance, ((InstanceSupplier) obj).instance);
        }
        return false;
    }

    @Override
    public final Object get() {
        return this.instance;
    }

    @Override
    public final int hashCode() {
        // A one-element array hashes to 31 plus the instance's hash, so a null instance gives 31.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        return "Suppliers.ofInstance(" + this.instance + ")";
    }
}
