package unnamed;

/**
 * Where a child lies against its parent, tested against a set of flags (see
 * SimpleSqlQuery.findViewWithinBounds). Each 4-bit group of flags names which comparisons pass for
 * one pair: child start to parent start (bits 0-2), child start to parent end (4-6), child end to
 * parent start (8-10) and child end to parent end (12-14); in each group 1 is greater, 2 equal and
 * 4 less. A group without flags is not tested.
 */
public final class ViewBoundsCriteria {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    private static int compare(int x, int y) {
        if (x > y) {
            return 1;
        }
        return x == y ? 2 : 4;
    }

    private boolean groupMatches(int shift, int x, int y) {
        return (flags & (7 << shift)) == 0 || (flags & (compare(x, y) << shift)) != 0;
    }

    public boolean boundsMatch() {
        return groupMatches(0, childStart, parentStart)
                && groupMatches(4, childStart, parentEnd)
                && groupMatches(8, childEnd, parentStart)
                && groupMatches(12, childEnd, parentEnd);
    }
}
