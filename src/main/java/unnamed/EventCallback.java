/*
 * Marker interface that adds nothing beyond what EventCallback2 declares.
 */
package unnamed;

public interface EventCallback extends EventCallback2 {
}
