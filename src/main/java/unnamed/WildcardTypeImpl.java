/*
 * Implementation of java.lang.reflect.WildcardType with at most one lower bound and exactly one
 * upper bound. A lower-bounded wildcard ("? super T") stores Object as its upper bound, while an
 * upper-bounded one stores a null lower bound. Equality is delegated to a helper comparison
 * against any WildcardType. The hash combines both bounds.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // Construction never finishes with more than one lower bound or an upper-bound count other
        // than one.
        if (lowerBounds.length > 1) {
            BundleHelper.fail();
            throw null;
        }
        if (upperBounds.length != 1) {
            BundleHelper.fail();
            throw null;
        }
        // With one lower bound, the upper bound must be exactly Object.class. For example,
        // lowerBounds {String} with upperBounds {Object} is accepted as "? super String", but
        // upperBounds {Number} is not.
        if (lowerBounds.length == 1) {
            Objects.requireNonNull(lowerBounds[0]);
            ButtonStyler.checkNotPrimitive(lowerBounds[0]);
            if (upperBounds[0] != Object.class) {
                BundleHelper.fail();
                throw null;
            }
            this.lowerBound = lowerBounds[0];
            this.upperBound = Object.class;
        } else {
            // With no lower bound, upperBounds {Number} becomes "? extends Number" and upperBounds
            // {Object} becomes the bare "?".
            Objects.requireNonNull(upperBounds[0]);
            ButtonStyler.checkNotPrimitive(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = upperBounds[0];
        }
    }

    @Override
    public Type[] getUpperBounds() {
        // A new array is returned on each call, so callers cannot replace the stored bound through
        // it.
        return new Type[]{this.upperBound};
    }

    @Override
    public Type[] getLowerBounds() {
        Type[] result;
        if (this.lowerBound != null) {
            Type[] bounds = new Type[]{this.lowerBound};
            result = bounds;
        } else {
            // Without a lower bound, the shared EMPTY_TYPES array is returned.
            result = ButtonStyler.EMPTY_TYPES;
        }

        return result;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (other instanceof WildcardType) {
            result = ButtonStyler.typesEqual(this, (WildcardType) other);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        int lowerHash;
        if (this.lowerBound != null) {
            Type lower = this.lowerBound;
            // The lower part is 31 plus the bound's hash, or 1 when there is no lower bound; it is
            // XORed with 31 plus the upper bound's hash. Example: no lower bound and an upper hash
            // of 0 give 1 ^ 31 = 30.
            lowerHash = 31 + lower.hashCode();
        } else {
            lowerHash = 1;
        }

        Type upper = this.upperBound;
        return lowerHash ^ (31 + upper.hashCode());
    }

    @Override
    public String toString() {
        Type bound;
        String result;
        if (this.lowerBound != null) {
            bound = this.lowerBound;
            result = "? super " + ButtonStyler.typeToString(bound);
        } else if (this.upperBound == Object.class) {
            result = "?";
        } else {
            bound = this.upperBound;
            result = "? extends " + ButtonStyler.typeToString(bound);
        }

        return result;
    }
}
