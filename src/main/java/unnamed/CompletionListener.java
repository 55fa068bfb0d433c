/*
 * A single no-argument method with no result, so callers can pass a lambda.
 */
package unnamed;

/**
 * Told that a piece of work has finished; it carries no result.
 */
public interface CompletionListener {
    void onComplete();
}
