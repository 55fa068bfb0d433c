/*
 * Has one method with no arguments, so it fits a lambda, and it carries no frame or media data.
 */
package unnamed;

/** Told when the player has drawn the first frame of the current media. */
public interface RenderListener {
    void onRenderedFirstFrame();
}
