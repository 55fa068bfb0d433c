/*
 * Fails the caller at once with an unchecked NullPointerException carrying the message, so report
 * never returns normally.
 */
package unnamed;

/**
 * Reports something a binding needs that is not there: a required view missing from the layout
 * or a root view without a binding tag.
 */
public final class NoSuchElementReporter {
    private NoSuchElementReporter() {
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }
}
