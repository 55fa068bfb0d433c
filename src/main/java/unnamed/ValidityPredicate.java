/*
 * Predicate whose check is fixed by mode at construction; test casts its argument to the type that
 * mode expects.
 */
package unnamed;

import java.io.File;
import java.util.function.Predicate;

/** Mode 0: non-zero Integer; mode 1: existing File; otherwise: non-empty String. */
public final class ValidityPredicate implements Predicate<Object> {
    public final int mode;

    public ValidityPredicate(int i) {
        this.mode = i;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.mode;
        boolean z = false;
        if (i == 0) {
            // A null Integer throws NullPointerException on unboxing, and an argument of another
            // type throws ClassCastException.
            if (((Integer) obj).intValue() != 0) {
                z = true;
            }
            return z;
        } else if (i != 1) {
            String str = (String) obj;
            // Unlike the other modes, a null argument here gives false.
            if (str != null && !str.isEmpty()) {
                z = true;
            }
            return z;
        } else {
            // A null File throws NullPointerException instead of returning false.
            return ((File) obj).exists();
        }
    }
}
