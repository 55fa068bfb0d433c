/*
 * Immutable pair of playback positions with value equality, an order-sensitive hash and a
 * bracketed string form.
 */
package unnamed;

public final class Pair2 {
    public final PlaybackPosition first;
    public final PlaybackPosition second;

    public Pair2(PlaybackPosition playbackPosition, PlaybackPosition playbackPosition2) {
        this.first = playbackPosition;
        this.second = playbackPosition2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        Pair2 pair = (Pair2) object;
        // Both fields are dereferenced here and in hashCode and toString, so neither may be null.
        return this.first.equals(pair.first) && this.second.equals(pair.second);
    }

    @Override
    public final int hashCode() {
        // first is weighted by 31, so swapping the two positions generally changes the hash.
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        sb.append(this.first);
        // When the two positions are equal the second is left out, so the result reads [p] instead
        // of [p, p].
        sb.append((Object) (this.first.equals(this.second) ? "" : ", " + this.second));
        sb.append("]");
        return sb.toString();
    }
}
