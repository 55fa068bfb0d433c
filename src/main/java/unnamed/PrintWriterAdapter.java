/*
 * Sends each log message to an output object chosen at construction, and casts that object on
 * every call according to the sink type. A target of the wrong class for its type fails with
 * ClassCastException only when a message is logged.
 */
package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class PrintWriterAdapter extends ViewRangeHelper {
    public final int sinkType;
    public final Object target;

    public PrintWriterAdapter(Object target, int sinkType) {
        this.sinkType = sinkType;
        this.target = target;
    }

    @Override
    public final void logMessage(String message) {
        // Type 0 writes to a PrintStream, every other type to a PrintWriter.
        switch (this.sinkType) {
            case 0:
                ((PrintStream) this.target).println((Object) message);
                return;
            default:
                ((PrintWriter) this.target).println((Object) message);
                return;
        }
    }
}
