package unnamed;

import java.io.Serializable;

public abstract class OptionalValue implements Serializable {

    public abstract boolean isDefined();

    public abstract Object getValue();

    public abstract Object orElse(Serializable defaultValue);

    public abstract OptionalValue withDescriptor(Function2 descriptor);
}
