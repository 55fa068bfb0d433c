/*
 * An immutable value made of a type, an episode number and a non-null display text. Equality, hash
 * and string form all use all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EllipsisEpisodeItem {
    public final String displayText;
    public final int episodeNum;
    public final int type;

    /**
     * Arguments come in the order type, episodeNum, displayText.
     */
    public EllipsisEpisodeItem(int i, int i2, String displayText) {
        // Throws NullPointerException on a null text, so hashCode and toString can dereference it
        // without checks.
        displayText.getClass();
        this.type = i;
        this.episodeNum = i2;
        this.displayText = displayText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EllipsisEpisodeItem) {
                EllipsisEpisodeItem ellipsisEpisodeItem = (EllipsisEpisodeItem) obj;
                return this.type == ellipsisEpisodeItem.type && this.episodeNum == ellipsisEpisodeItem.episodeNum && Intrinsics.areEqual(this.displayText, ellipsisEpisodeItem.displayText);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31. For type 1, episodeNum 2 and text hash h, the
        // result is h + (2 + 1*31)*31 = h + 1023.
        return this.displayText.hashCode() + ((Integer.hashCode(this.episodeNum) + (Integer.hashCode(this.type) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return StringUtils2.buildIntPair(this.type, this.episodeNum, "EllipsisEpisodeItem(type=", ", episodeNum=", ", displayText=").append(this.displayText).append(")").toString();
    }
}
