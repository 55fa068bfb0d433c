/*
 * Holds a non-null Throwable as a serializable failure value; two Failures are equal when their
 * exceptions are equal, and the hash comes from the exception.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable th) {
        // Rejects null by throwing NullPointerException, so hashCode and toString can rely on the
        // exception.
        th.getClass();
        this.exception = th;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Failure) {
            Throwable th = ((Failure) obj).exception;
            if (Objects.equals(this.exception, th)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}
