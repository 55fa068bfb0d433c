/*
 * Describes one subtitle language option by code, label and selected flag. equals compares all
 * three fields, treating null strings as equal to each other. hashCode and toString combine the
 * same fields through CommonUtils2 helpers.
 */
package unnamed;

public final class SubtitleItem extends PanelOption {
    public final String langCode;
    public final String langLabel;
    public final boolean selected;

    public SubtitleItem(String langCode, String langLabel, boolean selected) {
        super();
        this.langCode = langCode;
        this.langLabel = langLabel;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SubtitleItem)) {
            return false;
        }
        SubtitleItem other = (SubtitleItem) obj;

        if (!java.util.Objects.equals(this.langCode, other.langCode)) {
            return false;
        } else if (!java.util.Objects.equals(this.langLabel, other.langLabel)) {
            return false;
        }
        return this.selected == other.selected;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this calls langCode.hashCode() directly, so the code must be non-null
        // here; the selected flag adds Boolean.hashCode, which is 1231 or 1237.
        return Boolean.hashCode(this.selected) + CommonUtils2.hashCombine((this.langCode.hashCode() * 31), 31, this.langLabel);
    }

    @Override
    public final String toString() {
        return CommonUtils2.concatFive("SubtitleItem(langCode=", this.langCode, ", langLabel=", this.langLabel, ", isSelected=").append(this.selected).append(")").toString();
    }
}
