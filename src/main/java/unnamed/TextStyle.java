/*
 * Style for a run of text in which -1 in the int fields, null in the object fields,
 * Float.MAX_VALUE in lineHeight and false in the has-flags mean unset. inheritFrom fills each
 * unset field from a parent style and never overwrites a field that is already set. If a style
 * first inherits from its nearest parent and then from more distant ones, the nearest value wins.
 */
package unnamed;

import android.text.Layout;

public final class TextStyle {
    public String fontFamily;
    public String language;
    public int bold = -1;
    public int italic = -1;
    public int underline = -1;
    public int lineThrough = -1;
    /**
     * fontSize has no sentinel of its own; this unit field tells whether the size is set.
     */
    public int fontSizeUnit = -1;
    public float fontSize;
    public int textAlignFlag = -1;
    public int verticalAlign = -1;
    public int fontWeight = -1;
    public Layout.Alignment alignment;
    public Layout.Alignment secondaryAlignment;
    public RubyStyle ruby;
    /**
     * Float.MAX_VALUE marks an unset line height.
     */
    public float lineHeight = Float.MAX_VALUE;
    public int fontColor;
    public int backgroundColor;
    /**
     * fontColor and backgroundColor can hold any int, including -1, so separate flags record
     * whether they are set.
     */
    public boolean hasFontColor;
    public boolean hasBackgroundColor;

    public final void inheritFrom(TextStyle textStyle) {
        // A null parent changes nothing.
        if (textStyle != null) {
            if (!this.hasFontColor && textStyle.hasFontColor) {
                this.fontColor = textStyle.fontColor;
                this.hasFontColor = true;
            }
            if (this.underline == -1) {
                this.underline = textStyle.underline;
            }
            if (this.lineThrough == -1) {
                this.lineThrough = textStyle.lineThrough;
            }
            if (this.fontFamily == null && textStyle.fontFamily != null) {
                this.fontFamily = textStyle.fontFamily;
            }
            if (this.bold == -1) {
                // Copied even when the parent's value is also -1, which keeps it unset; a child
                // bold of 0 stays 0 whatever the parent holds.
                this.bold = textStyle.bold;
            }
            if (this.italic == -1) {
                this.italic = textStyle.italic;
            }
            if (this.verticalAlign == -1) {
                this.verticalAlign = textStyle.verticalAlign;
            }
            if (this.alignment == null && textStyle.alignment != null) {
                this.alignment = textStyle.alignment;
            }
            if (this.secondaryAlignment == null && textStyle.secondaryAlignment != null) {
                this.secondaryAlignment = textStyle.secondaryAlignment;
            }
            if (this.fontWeight == -1) {
                this.fontWeight = textStyle.fontWeight;
            }
            if (this.fontSizeUnit == -1) {
                // Unit and size are copied together, so a size is never paired with a unit from
                // another style.
                this.fontSizeUnit = textStyle.fontSizeUnit;
                this.fontSize = textStyle.fontSize;
            }
            if (this.ruby == null) {
                this.ruby = textStyle.ruby;
            }
            if (this.lineHeight == Float.MAX_VALUE) {
                this.lineHeight = textStyle.lineHeight;
            }
            if (!this.hasBackgroundColor && textStyle.hasBackgroundColor) {
                this.backgroundColor = textStyle.backgroundColor;
                this.hasBackgroundColor = true;
            }
            if (this.textAlignFlag == -1 && textStyle.textAlignFlag != -1) {
                this.textAlignFlag = textStyle.textAlignFlag;
            }
        }
    }
}
