/*
 * Lets the web player's screen hear playback state, chosen play list position and, through
 * RenderListener, the first rendered frame.
 */
package unnamed;

/**
 * The web player's screen: playback state changes (the player's states, or 44444 when playback
 * failed), the play list position chosen, and the first rendered frame.
 */
public interface PlayStateListener extends RenderListener {
    void currentPlayState(int playbackState);

    void currentPlayPosition(int pos);
}
