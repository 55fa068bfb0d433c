/*
 * Parcelable wrapper around a list of FlagOverride entries. Equality and hash code are delegated
 * to the list, so two wrappers with equal lists in the same order are equal. writeToParcel writes
 * the list as field 2 between SafeParcelWriter.m and SafeParcelWriter.n, the latter given the int
 * the former returns.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class FlagOverrides extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagOverrides> CREATOR = new FlagOverridesCreator(29);
    public final List flagOverrides;

    public FlagOverrides(ArrayList arrayList) {
        this.flagOverrides = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagOverrides)) {
            return false;
        }
        FlagOverrides flagOverrides = (FlagOverrides) obj;
        return this.flagOverrides.equals(flagOverrides.flagOverrides);
    }

    @Override
    public final int hashCode() {
        return this.flagOverrides.hashCode();
    }

    @Override
    public final String toString() {
        // Joins each entry's appendTo output with ", " inside parentheses. Two entries give
        // "FlagOverrides(A, B)", and an empty list gives "FlagOverrides()".
        StringBuilder sb = new StringBuilder("FlagOverrides(");
        boolean z = true;
        for (FlagOverride flagOverride : (List<FlagOverride>) this.flagOverrides) {
            if (!z) {
                sb.append(", ");
            }
            flagOverride.appendTo(sb);
            z = false;
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int iM = SafeParcelWriter.m(20293, dest);
        SafeParcelWriter.j(dest, 2, this.flagOverrides);
        SafeParcelWriter.n(iM, dest);
    }
}
