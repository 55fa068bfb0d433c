/*
 * Callback for pause and play clicks from a playback control.
 */
package unnamed;

public interface PlaybackControlListener2 {
    void onPauseClick();

    void onPlayClick();
}
