/*
 * A mutable box holding one value; toString prints it, or "null" when it is empty.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableValue implements Serializable
{
    public Object value;

    @Override
    public final String toString()
    {
        return String.valueOf(value);
    }
}
