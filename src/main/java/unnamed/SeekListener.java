/*
 * A single method taking the position as a long count of milliseconds.
 */
package unnamed;

/**
 * Told the position a seek went to, in milliseconds.
 */
public interface SeekListener {
    void onSeek(long positionMs);
}
