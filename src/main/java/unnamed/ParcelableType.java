/*
 * Navigation argument type for a class implementing Parcelable or Serializable. The constructor
 * rejects other classes. Values are written with the Bundle method matching their interface and
 * read back without a cast. String defaults are not supported. Two instances are equal when they
 * wrap the same class.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A type for Parcelables.
 */
public final class ParcelableType extends NavArgType {
    public final Class type;

    public ParcelableType(Class type) {
        super(true);
        // A class passes if it implements either interface. String qualifies through Serializable,
        // while a class implementing neither one fails.
        if (!Parcelable.class.isAssignableFrom(type) && !Serializable.class.isAssignableFrom(type)) {
            ErrorUtil.fail(type, " does not implement Parcelable or Serializable.");
            throw null;
        }
        this.type = type;
    }

    @Override
    public final String typeName() {
        return type.getName();
    }

    @Override
    public final Object parseValue(String value) {
        throw new UnsupportedOperationException("Parcelables don't support default values.");
    }

    @Override
    public final void putValue(Bundle bundle, String key, Object value) {
        // cast throws ClassCastException for a value of the wrong type before the Bundle is
        // touched. A null value passes this check.
        type.cast(value);
        // Parcelable is checked first, so a class implementing both interfaces is stored as a
        // Parcelable. A null value is stored through putParcelable under the key.
        if (value == null || value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        }
    }

    @Override
    public final Object get(String key, Bundle bundle) {
        return bundle.get(key);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (type != null ? !type.equals(((ParcelableType) o).type) : ((ParcelableType) o).type != null)
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Built only from the wrapped class, which keeps it consistent with equals.
        int result = type != null ? type.hashCode() : 0;

        return result;
    }
}
