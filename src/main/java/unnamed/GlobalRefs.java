/*
 * Holds two static atomic references, primary and secondary, shared by any code that reads or
 * swaps them.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class GlobalRefs {

    public static final AtomicReference primaryRef = new AtomicReference();
    public static final AtomicReference secondaryRef = new AtomicReference();

    static {
        new AtomicBoolean();
    }
}
