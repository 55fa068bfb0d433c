/*
 * Encodes a thread snapshot into an object encoder context as its name, importance and frames, in
 * that order.
 */
package unnamed;

import java.io.IOException;

public final class ThreadEncoder implements Encoder {
    public static final ThreadEncoder INSTANCE = new ThreadEncoder();
    public static final FieldDescriptor NAME_KEY =
            FieldDescriptor.of("name");
    public static final FieldDescriptor IMPORTANCE_KEY =
            FieldDescriptor.of("importance");
    public static final FieldDescriptor FRAMES_KEY =
            FieldDescriptor.of("frames");

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        ThreadBase threadBase = (ThreadBase) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;

        // Each field read casts to ThreadSnapshot. Any other ThreadBase subtype therefore throws
        // ClassCastException at the first cast, before anything is added.
        ThreadSnapshot threadSnapshot = (ThreadSnapshot) threadBase;
        context.add(NAME_KEY, threadSnapshot.threadName);

        ThreadSnapshot threadSnapshot2 = (ThreadSnapshot) threadBase;
        // Importance goes through addInt, so it is written as an integer rather than as an object.
        context.addInt(IMPORTANCE_KEY, threadSnapshot2.importance);

        ThreadSnapshot threadSnapshot3 = (ThreadSnapshot) threadBase;
        context.add(FRAMES_KEY, threadSnapshot3.frames);
    }
}
