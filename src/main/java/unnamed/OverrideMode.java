/*
 * Two-value mode enum; the static block maps 0 and 5 to the constants in a local SparseArray.
 */
package unnamed;

import android.util.SparseArray;

public enum OverrideMode {
    NOT_SET,
    EVENT_OVERRIDE;

    static {
        SparseArray<OverrideMode> fromValueMap = new SparseArray<>();
        fromValueMap.put(0, NOT_SET);
        fromValueMap.put(5, EVENT_OVERRIDE);
    }
}
