/*
 * Abstract step in a chained comparison: each compare call returns the next ComparisonResult, and
 * getResult reads the final int. EQUAL is an ActiveComparison instance, while LESS and GREATER are
 * FixedComparison instances built with -1 and 1.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparisonResult {
    public static final ActiveComparison EQUAL;
    public static final FixedComparison GREATER;
    public static final FixedComparison LESS;

    public abstract ComparisonResult compareInts(int obj_x, int back_y);

    public abstract ComparisonResult compareObjects(Object obj_x, Object back_x, Comparator c);

    public abstract ComparisonResult compareBooleans(boolean objc, boolean there);

    public abstract ComparisonResult compareBooleansReversed(boolean objc, boolean there);

    public abstract int getResult();

    static {
        EQUAL = new ActiveComparison();
        LESS = new FixedComparison(-1);
        GREATER = new FixedComparison(1);
    }
}
