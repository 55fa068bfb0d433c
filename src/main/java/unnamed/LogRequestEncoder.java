/*
 * Writes a batched log request into a value writer as a single logRequest field holding its list
 * of log requests. The encoder is stateless, so one INSTANCE is shared.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements ErrorHandler
{
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldName LOG_REQUEST_KEY = FieldName.of("logRequest");

    @Override
    public final void encode(Object event, Object writerObject) throws IOException
    {
        BatchedLogRequest request = (BatchedLogRequest) event;
        ValueWriter writer = (ValueWriter) writerObject;

        // The request must be a BatchedLogRequestImpl, or the cast throws ClassCastException.
        ArrayList logRequests = ((BatchedLogRequestImpl) request).logRequests;
        writer.add(LOG_REQUEST_KEY, logRequests);
    }
}
