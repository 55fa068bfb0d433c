/*
 * Holds a value that is present: getValue and orElse both return it, isDefined is always true, and
 * mapping wraps the function's result in a new instance.
 */
package unnamed;

import com.google.common.base.Function;

import java.io.Serializable;

public final class PresentValue extends OptionalValue implements Serializable {
    public final Object reference;

    public PresentValue(Object reference) {
        super();
        this.reference = reference;
    }

    @Override
    public final OptionalValue withDescriptor(Function argument) {
        // Applies the function to the held value and wraps whatever it returns.
        return new PresentValue(argument.apply(reference));
    }

    @Override
    public final Object getValue() {
        return reference;
    }

    @Override
    public final Object orElse(Serializable defaultValue) {
        return reference;
    }

    @Override
    public final boolean isDefined() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PresentValue) {
            PresentValue other = (PresentValue) obj;
            // Equality and the hash both defer to the held value, so two instances match when
            // their values are equal.
            return reference.equals(other.reference);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 1502476572 + reference.hashCode();
    }

    @Override
    public final String toString() {
        return "Optional.of(" + reference + ")";
    }
}
