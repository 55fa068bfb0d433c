/*
 * A selector that passes its three integers to SimpleSelector and prints itself as :first-of-type.
 */
package unnamed;

public final class FirstOfTypeSelector extends SimpleSelector {
    public FirstOfTypeSelector(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final String toString() {
        return ":first-of-type";
    }
}
