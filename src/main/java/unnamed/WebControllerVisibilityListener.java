/*
 * A single method, so an implementation can be a lambda that takes one boolean.
 */
package unnamed;

/** Told when the web player's controls are shown or hidden. */
public interface WebControllerVisibilityListener {
    void onPlayerControllerVisibility(boolean visibility);
}
