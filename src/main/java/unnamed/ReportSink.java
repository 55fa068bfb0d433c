/*
 * A single method that takes one whole message string per call.
 */
package unnamed;

/**
 * Where BI report messages go (AbstractBiReporter stores them and posts them in batches).
 */
public interface ReportSink {
    void saveMessage(String message);
}
