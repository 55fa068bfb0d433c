/*
 * Base for a JSON reader that tracks how far it has read and turns a parse error into an
 * IllegalArgumentException.
 */
package unnamed;

/**
 * A JSON text being read: the position reached, and the error that stops the reading
 * (JsonErrorUtils.throwTrailingCommaError reports a trailing comma through it).
 */
public abstract class JsonTextReader {
    public int position;

    /**
     * Always throws: the message names the offset, and the hint says how to allow the input.
     */
    public final void fail(int offset, String message, String hint) {
        // An empty hint adds nothing; any other hint is placed on its own line after the message.
        throw new IllegalArgumentException("Unexpected JSON token at offset " + offset + ": " + message + (hint.isEmpty() ? "" : "\n" + hint));
    }
}
