/*
 * Maps a type code to a zero-based ordinal with one range check.
 */
package unnamed;

/**
 * The ordinal of a stored value's type code (1 Boolean, 2 String, 3 Long, 4 Double, as
 * SortComparator type 17 compares them); any other code has no ordinal, -1.
 */
public final class EnumUtil {
    private EnumUtil() {
    }

    public static int ordinalOf(int typeCode) {
        // For example, code 3 gives 2, while codes 0 and 5 both give -1.
        return typeCode >= 1 && typeCode <= 4 ? typeCode - 1 : -1;
    }
}
