/*
 * Turns a request into a deserialized object and may throw IOException while doing so.
 */
package unnamed;

import java.io.IOException;

public interface Deserializer
{
    Object deserialize(final Request2 request) throws IOException;
}
