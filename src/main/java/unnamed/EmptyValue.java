/*
 * A serializable marker object with no state, shared through INSTANCE.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyValue implements Serializable {
    public static final EmptyValue INSTANCE = new EmptyValue();
}
