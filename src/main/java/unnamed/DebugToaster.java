/*
 * show never returns: it throws IllegalArgumentException carrying the message, so nothing is ever
 * displayed.
 */
package unnamed;

/**
 * Reports an argument the caller cannot accept, such as a root view whose binding tag names
 * another layout.
 */
public final class DebugToaster {
    private DebugToaster() {
    }

    public static void show(String message) {
        throw new IllegalArgumentException(message);
    }
}
