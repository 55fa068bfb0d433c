/*
 * Wraps one value together with a FlagSet.Builder and two boolean flags. Equality and hash come
 * from the wrapped value alone, so two holders of equal values are equal whatever their flags or
 * listeners hold.
 */
package unnamed;

import com.google.android.exoplayer2.util.FlagSet;

public final class ValueHolder {
    public FlagSet.Builder listeners;
    public boolean flagA;
    public boolean flagB;
    public final Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
        this.listeners = new FlagSet.Builder();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match; a null value makes equals and hashCode throw
        // NullPointerException.
        if (obj != null && ValueHolder.class == obj.getClass()) {
            return this.value.equals(((ValueHolder) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
