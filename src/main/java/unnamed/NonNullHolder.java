/*
 * Wraps a ServiceRef and throws NullPointerException at construction when given null.
 */
package unnamed;

import java.util.Objects;

public final class NonNullHolder {
    public final ServiceRef delegate;

    public NonNullHolder(ServiceRef service) {
        Objects.requireNonNull(service);
        this.delegate = service;
    }
}
