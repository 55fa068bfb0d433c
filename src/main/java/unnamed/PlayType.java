/*
 * Names the four stream kinds the web player tells apart, so its controls can act by kind.
 */
package unnamed;

/**
 * What kind of stream the web player is showing: on demand, a magnet (torrent) page, an HLS event
 * playlist, or real-time live. The player's timeline callback switches between them.
 */
public enum PlayType {
    VOD,
    MAGNET,
    EVENT_STREAM_LIVE,
    REAL_TIME_LIVE
}
