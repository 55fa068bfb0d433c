/*
 * Immutable value holding a flag name, a value, a FlagEntry scope and an enabled switch, with
 * value equality, a readable text form and a parcel layout keyed by field number. Equality and
 * hashing use the same four fields, so equal overrides always hash alike.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Arrays;

/**
 * Parcelable override for a configuration flag.
 */
public final class FlagOverride extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagOverride> CREATOR = new FlagOverridesCreator(28);
    public final String flagName;
    public final String flagValue;
    public final FlagEntry scope;
    public final boolean enabled;

    public FlagOverride(String flagName, String flagValue, FlagEntry scope, boolean enabled) {
        this.flagName = flagName;
        this.flagValue = flagValue;
        this.scope = scope;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FlagOverride)) {
            return false;
        }
        FlagOverride flagOverride = (FlagOverride) o;
        return AttrUtils.equal(this.flagName, flagOverride.flagName) && AttrUtils.equal(this.flagValue, flagOverride.flagValue) && AttrUtils.equal(this.scope, flagOverride.scope) && this.enabled == flagOverride.enabled;
    }

    @Override
    public final int hashCode() {
        // enabled is boxed into the array, so it affects the hash just as it affects equals.
        return Arrays.hashCode(new Object[] {this.flagName, this.flagValue, this.scope, this.enabled});
    }

    /**
     * scope must be non-null here because its own appendTo writes it; toString builds its text
     * through this method.
     */
    public final void appendTo(StringBuilder sb) {
        sb.append("FlagOverride(");
        sb.append(this.flagName);
        sb.append(", ");
        sb.append(this.flagValue);
        sb.append(", ");
        this.scope.appendTo(sb);
        sb.append(", ");
        sb.append(this.enabled);
        sb.append(")");
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        appendTo(sb);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is needed by finishObjectHeader at the end to close the object,
        // and fields 2 to 5 are written in between.
        int headerPosition = SafeParcelWriter.beginObjectHeader(20293, parcel);
        SafeParcelWriter.writeString(parcel, 2, this.flagName);
        SafeParcelWriter.writeString(parcel, 3, this.flagValue);
        SafeParcelWriter.writeParcelable(parcel, 4, this.scope, flags);
        // The boolean gets a manual header for field 5 with a size of 4 bytes, followed by the int
        // 1 or 0.
        SafeParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        SafeParcelWriter.finishObjectHeader(headerPosition, parcel);
    }
}
