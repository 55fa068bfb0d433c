/*
 * Key that holds no data; equality is by type, checked through Validators.objectsEqual on null
 * pairs, and the hash is the constant hash of two nulls.
 */
package unnamed;

import java.util.Arrays;

public final class EmptyKey {
    public static final EmptyKey EMPTY = new EmptyKey();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof EmptyKey) && Validators.objectsEqual(null, null) && Validators.objectsEqual(null, null));
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{null, null});
    }
}
