/*
 * Returns the tip as a SpannableString whose first "%s" is drawn as the icon, with the two
 * characters kept under the image.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

/**
 * Builds the text of an ad's tip line ("press %s to ..."): the "%s" in the tip is shown as the
 * tip's icon, drawn at the given size.
 */
public final class TipDrawableHelper {
    private TipDrawableHelper() {
    }

    /**
     * Null content gives "". Without an icon, or without "%s" in the content, the content is
     * returned as it is.
     */
    public static CharSequence createTipText(String content, Drawable icon, int width, int height) {
        if (content == null) {
            return "";
        }
        // Only the first "%s" gets the icon; any later one stays plain text.
        int start = content.indexOf("%s");
        if (icon == null || start < 0) {
            return content;
        }
        // ImageSpan measures itself from the drawable's bounds, so they are set before the span is
        // made; a width of 48 reserves 48 pixels of the line.
        icon.setBounds(0, 0, width, height);
        SpannableString text = new SpannableString(content);
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE: the icon covers exactly the two placeholder characters.
        text.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), start, start + 2, 33);
        return text;
    }
}
