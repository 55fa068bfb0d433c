package unnamed;

import java.io.Serializable;

/**
 * The fields of a log event being built (typed Object and cast on use). Its builder and
 * file-storage members, library internals, wait in EventRecordBuilderLibraryCases.
 */
public final class EventRecordBuilder {
    public String transportName;
    public Object packageName;
    public Object eventCode;
    public Object productId;
    public Object encodedPayload;
    public Serializable eventMillis;
    public Object uptimeMillis;
    public Object autoMetadata;
    public Object extras;
    public Object pendingFuture;
    // The executor and the future MultiTypeHolder.call chains its transform on.
    public Object executor;
    public Object future;
}
