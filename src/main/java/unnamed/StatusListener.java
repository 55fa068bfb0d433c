/*
 * Listener with one abstract method, so a lambda can implement it.
 */
package unnamed;

import org.jsoup.nodes.Node;

public interface StatusListener {
    default void onStatusChanged(Node entry, int index) {}

    void onStatusUpdate(Node entry, int status);
}
