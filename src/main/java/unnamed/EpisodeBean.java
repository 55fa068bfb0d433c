/*
 * Holds one episode index and compares by value, so two beans with the same index are equal and
 * hash alike.
 */
package unnamed;

public final class EpisodeBean {
    public final int episodeIndex;

    public EpisodeBean(int i) {
        this.episodeIndex = i;
    }

    /**
     * Checks identity first, then equality of the index. Null and other types give false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EpisodeBean) {
            return this.episodeIndex == ((EpisodeBean) obj).episodeIndex;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.episodeIndex);
    }

    public final String toString() {
        return "EpisodeBean(episodeIndex=" + this.episodeIndex + ")";
    }
}
