/*
 * Reads the pool size once from a system property and falls back to 2097152 when parsing yields
 * null or anything throws.
 */
package unnamed;

public abstract class JsonPoolConfig {
    public static final int poolSize;

    static {
        Object r;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            r = StringParsing.parseIntOrNull(property);
        } catch (Throwable e) {
            r = new FailureResult(e);
        }
        // A FailureResult counts as null here.
        poolSize = ((Integer) (r instanceof FailureResult ? null : r)) != null ? ((Integer) (r instanceof FailureResult ? null : r)).intValue() : 2097152;
    }
}
