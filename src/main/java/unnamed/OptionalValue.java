/*
 * Abstract, serializable contract for a value that may be absent. It can test for presence, return
 * the value, fall back to a default, or produce another OptionalValue from a Function.
 */
package unnamed;

import java.io.Serializable;

import com.google.common.base.Function;

public abstract class OptionalValue implements Serializable {

    public abstract boolean isDefined();

    public abstract Object getValue();

    public abstract Object orElse(Serializable defaultValue);

    public abstract OptionalValue withDescriptor(Function descriptor);
}
