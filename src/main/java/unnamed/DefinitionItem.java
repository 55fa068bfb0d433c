/*
 * Immutable panel option for one definition choice: a label, a media URL and whether it is the
 * selected one, with value-based equality and a text form.
 */
package unnamed;

public final class DefinitionItem extends PanelOption {
    public final String definitionLabel;
    public final boolean isSelected;
    public final String mediaUrl;

    public DefinitionItem(String str, String str2, boolean z) {
        super();
        // Rejects a null media URL with a NullPointerException; the label is not checked.
        str2.getClass();
        this.definitionLabel = str;
        this.mediaUrl = str2;
        this.isSelected = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DefinitionItem) {
                DefinitionItem definitionItem = (DefinitionItem) obj;
                // Two items are equal only when label, URL and selection flag all match.
                if (this.definitionLabel.equals(definitionItem.definitionLabel) && java.util.Objects.equals(this.mediaUrl, definitionItem.mediaUrl) && this.isSelected == definitionItem.isSelected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, so equal items get equal hash codes.
        return Boolean.hashCode(this.isSelected) + CommonUtils2.hashCombine(this.definitionLabel.hashCode() * 31, 31, this.mediaUrl);
    }

    @Override
    public final String toString() {
        String str = this.definitionLabel;
        String str2 = this.mediaUrl;
        boolean z = this.isSelected;
        return CommonUtils2.concatFive("DefinitionItem(definitionLabel=", str, ", mediaUrl=", str2, ", isSelected=").append(z).append(")").toString();
    }
}
