/*
 * Defines a singleton key object whose equality depends only on its type and a chain of
 * `Validators.objectsEqual` calls. Its hash comes from a fixed nine-slot array of `Boolean.FALSE`
 * and nulls, so every instance hashes the same.
 */
package unnamed;

import java.util.Arrays;

public final class FalseFlagsKey implements ConstantsHolder3 {
    public static final FalseFlagsKey INSTANCE = new FalseFlagsKey();

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof FalseFlagsKey)) {
            return false;
        }
        // Both arguments of every call are null, so the result depends only on how
        // `Validators.objectsEqual` treats two nulls.
        return Validators.objectsEqual(null, null) && Validators.objectsEqual(null, null)
                && Validators.objectsEqual(null, null) && Validators.objectsEqual(null, null)
                && Validators.objectsEqual(null, null);
    }

    @Override
    public final int hashCode() {
        Boolean bool = Boolean.FALSE;
        // Slots 0, 1, 3 and 4 hold `FALSE` and the other five are null.
        return Arrays.hashCode(new Object[]{bool, bool, null, bool, bool, null, null, null, null});
    }
}
