/*
 * Immutable pair of timeUs and position, with value equality on both fields and a bracketed
 * toString.
 */
package unnamed;

public final class PlaybackPosition {
    public static final PlaybackPosition ZERO = new PlaybackPosition(0, 0L);
    public final long position;
    public final long timeUs;

    public PlaybackPosition(long j, long j2) {
        this.timeUs = j;
        this.position = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaybackPosition.class != obj.getClass()) {
            return false;
        }
        PlaybackPosition positionVar = (PlaybackPosition) obj;
        long j = this.timeUs;
        long j2 = positionVar.timeUs;
        if (j != j2 || this.position != positionVar.position) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each long is cut to its low 32 bits, so timeUs 1 and position 2 hash to 33.
        return (((int) this.timeUs) * 31) + ((int) this.position);
    }

    @Override
    public final String toString() {
        return "[timeUs=" + this.timeUs + ", position=" + this.position + "]";
    }
}
