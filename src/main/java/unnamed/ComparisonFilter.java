/*
 * Tests an HtmlElement by comparing its sibling index with a fixed operand, where the operator
 * chooses equal, greater than, or less than with the root excluded.
 */
package unnamed;

public final class ComparisonFilter extends PredicateFilter {
    public final int operator;
    public final int operand;

    /**
     * The arguments come in as (operand, operator), the reverse of the field order. new
     * ComparisonFilter(2, 1) keeps elements whose sibling index is above 2, so 3 matches and 2
     * does not.
     */
    public ComparisonFilter(int i, int i2) {
        super();
        this.operator = i2;
        this.operand = i;
    }

    @Override // unnamed.PredicateFilter
    public final boolean matches(HtmlElement root, HtmlElement element) {
        int i = this.operator;
        int i2 = this.operand;
        switch (i) {
            case 0:
                return element.siblingIndex() == i2;
            case 1:
                return element.siblingIndex() > i2;
            // Covers every operator other than 0 and 1. The root itself never matches here, even
            // when its sibling index is below the operand.
            default:
                return root != element && element.siblingIndex() < i2;
        }
    }

    public final String toString() {
        int i = this.operator;
        int i2 = this.operand;
        switch (i) {
            case 0:
                return String.format("", Integer.valueOf(i2));
            case 1:
                return String.format("", Integer.valueOf(i2));
            default:
                return String.format("", Integer.valueOf(i2));
        }
    }
}
