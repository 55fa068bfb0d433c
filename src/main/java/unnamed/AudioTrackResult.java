/*
 * Immutable value that holds a media URL, a subtitle list and a NextDataRoot, with equality,
 * hashing and text built from all three.
 */
package unnamed;

import com.ralsadex.browser.model.data.onfilom.NextDataRoot;

import java.util.List;

public final class AudioTrackResult {
    public final String mediaUrl;
    public final List subtitles;
    public final NextDataRoot nextData;

    public AudioTrackResult(String newMediaUrl, List list, NextDataRoot nextDataRoot) {
        this.mediaUrl = newMediaUrl;
        this.subtitles = list;
        this.nextData = nextDataRoot;
    }

    /**
     * All three fields are compared with equals, so a null field on this side throws
     * NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioTrackResult)) {
            return false;
        }
        AudioTrackResult audioTrackResult = (AudioTrackResult) obj;
        if (this.mediaUrl.equals(audioTrackResult.mediaUrl) && this.subtitles.equals(audioTrackResult.subtitles) && this.nextData.equals(audioTrackResult.nextData)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the hashes as (mediaUrl*31 + subtitles)*31 + nextData, using the same fields as
        // equals.
        return this.nextData.hashCode() + ((this.subtitles.hashCode() + (this.mediaUrl.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return "AudioTrackResult(newMediaUrl=" + this.mediaUrl + ", subtitles=" + this.subtitles + ", nextData=" + this.nextData + ")";
    }
}
