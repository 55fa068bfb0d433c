/*
 * Supplies a new, empty ArrayList on each get call, sized for two elements; the capacity is fixed
 * at construction after a non-negative check.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements Provider3, Serializable {
    public final int expectedValuesPerKey;

    public ArrayListSupplier() {
        super();
        Checks.checkNonnegative(2, "expectedValuesPerKey");
        this.expectedValuesPerKey = 2;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public final Object get() {
        return new ArrayList(this.expectedValuesPerKey);
    }
}
