/*
 * Immutable subtitle entry of language code, label and URL, with equality and hash based on all
 * three values.
 */
package unnamed;

public final class SubtitleTrack {
    public final String langCode;

    public final String langLabel;

    public final String subtitleUrl;

    public SubtitleTrack(
            String langCode,
            String langLabel,
            String subtitleUrl
    ) {
        this.langCode = langCode;
        this.langLabel = langLabel;
        this.subtitleUrl = subtitleUrl;
    }

    @Override
    public final String toString(){
        return "SubtitleWithUrl(" +
                "langCode=" + this.langCode + ", " +
                "langLabel=" + this.langLabel + ", " +
                "subtitleUrl=" + this.subtitleUrl + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof SubtitleTrack))
            return false;

        SubtitleTrack item = (SubtitleTrack) other;
        // langCode and langLabel are dereferenced directly, so they must be non-null for equals
        // and hashCode to work; only subtitleUrl may be null.
        if (!this.langCode.equals(item.langCode))     return false;
        if (!this.langLabel.equals(item.langLabel))     return false;
        if (!java.util.Objects.equals(this.subtitleUrl, item.subtitleUrl)) return false;

        return true;
    }

    @Override
    public final int hashCode(){
        int result = langCode.hashCode();
        result = 31 * result + langLabel.hashCode();
        // A null URL hashes as 0, consistent with Objects.equals treating two nulls as equal.
        result = 31 * result + (subtitleUrl == null ? 0 : subtitleUrl.hashCode());
        return result;
    }
}
