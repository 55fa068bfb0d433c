/*
 * Lists the per-message operations a protobuf-style schema provides: parsing from a byte range or
 * a reader, writing, merging, size and hash calculation, equality, creating instances, freezing
 * and checking required fields.
 */
package unnamed;

import com.google.android.gms.internal.pal.zzacf;

public interface ProtoSchema {
    boolean fieldsEqual(AdapterInput first, AdapterInput second);

    void parseMessage(Object message, byte[] bytes, int offset, int limit, DecoderState state);

    void writeTo(Object message, AppExecutors writer) throws zzacf;

    void mergeFrom(AdapterInput target, AdapterInput source);

    void readFrom(Object message, InputReader reader, ExtensionRegistry registry);

    int getSerializedSize(AdapterInput message);

    int hashCodeOf(Object message);

    Object newInstance();

    void makeImmutable(Object message);

    boolean isInitialized(Object message);
}
