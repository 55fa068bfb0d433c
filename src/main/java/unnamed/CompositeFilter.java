/*
 * Combines filters with a logical OR: an element matches when any of the first count inherited
 * filters matches it. The search stops at the first match, and toString lists the filters
 * separated by commas.
 */
package unnamed;

public final class CompositeFilter extends BaseFilter {
    @Override
    public final boolean matches(DomElement document, DomElement element) {
        int i = 0;
        while (i < this.count) {
            if (!((PredicateFilter) this.filters.get(i)).matches(document, element)) {
                i++;
            } else {
                return true;
            }
        }
        // Reached when count is zero or no filter matched.
        return false;
    }

    @Override
    public final String toString() {
        return Joiner.join(this.filters, ", ");
    }
}
