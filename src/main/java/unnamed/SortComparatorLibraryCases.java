/*
 * Compares two SolverVariable objects by id when built with type 12. Any other type is accepted by
 * the constructor but throws on the first compare.
 */
package unnamed;

import androidx.constraintlayout.core.SolverVariable;

import java.util.Comparator;

/**
 * Library-internal cases split off from SortComparator (constraintlayout solver copy); the app
 * builds against the real library, so this copy stays out.
 */
public final class SortComparatorLibraryCases implements Comparator {
    public final int type;

    public SortComparatorLibraryCases(int i) {
        this.type = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 12:
                SolverVariable sortableItem = (SolverVariable) obj;
                SolverVariable sortableItem2 = (SolverVariable) obj2;
                // Ascending id order: ids 3 and 7 give -4, so the variable with id 3 sorts first.
                return sortableItem.id - sortableItem2.id;
            default:
                throw new IllegalStateException("unknown type " + this.type);
        }
    }
}
