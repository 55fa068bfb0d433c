/*
 * Encodes a RangePair as two fields: startMs under protobuf tag 1 and endMs under tag 2. One
 * shared INSTANCE serves every call, and the field descriptors are built once when the class
 * loads.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements Encoder {
    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
    public static final FieldDescriptor START_MS_DESCRIPTOR;
    public static final FieldDescriptor END_MS_DESCRIPTOR;

    static {
        // Each tag is stored in a property map keyed by the TimeRangeEventKey class, which
        // ErrorLogger4 converts for the descriptor.
        ProtobufTagImpl startTag = new ProtobufTagImpl(1);
        HashMap startProperties = new HashMap<>();
        startProperties.put(TimeRangeEventKey.class, startTag);
        START_MS_DESCRIPTOR = new FieldDescriptor("startMs", ErrorLogger4.toPropertyMap(startProperties));
        ProtobufTagImpl endTag = new ProtobufTagImpl(2);
        HashMap endProperties = new HashMap<>();
        endProperties.put(TimeRangeEventKey.class, endTag);
        END_MS_DESCRIPTOR = new FieldDescriptor("endMs", ErrorLogger4.toPropertyMap(endProperties));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Passing anything other than a RangePair and an ObjectEncoderContext throws
        // ClassCastException.
        RangePair rangePair = (RangePair) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(START_MS_DESCRIPTOR, rangePair.startMs);
        objectEncoderContext.add(END_MS_DESCRIPTOR, rangePair.endMs);
    }
}
