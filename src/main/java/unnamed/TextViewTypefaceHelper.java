package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralsadex.uicompat.TCLTextView;

// Helper class for managing TextView typefaces with bold/medium variants
public final class TextViewTypefaceHelper {
    public TCLTextView textView;
    public Typeface regularTypeface;
    public boolean boldEnabled;
    public boolean mediumEnabled;
    public Typeface mediumTypeface;
    public String fontFamily;
    public String mediumFontName;

    /**
     * Applies the appropriate typeface based on whether bold/medium is active.
     *
     * @param active true to apply bold/medium font, false to apply regular font
     */
    public final void applyTypeface(boolean active) {
        TextView targetTextView = textView;

        // Nothing changes unless both bold and medium are enabled; with either off, the view keeps
        // whatever typeface it already has.
        if (boldEnabled && mediumEnabled) {
            if (active) {
                // Apply medium/bold variant
                if (TextUtils.isEmpty(mediumFontName)) {
                    // Determine medium font name based on current font
                    String currentFont = fontFamily;
                    String mediumName = currentFont;
                    
                    // The medium name is derived once and cached. Families other than
                    // NotoSansCJKsc and Roboto keep their own name, which disables switching.
                    // fontFamily must be non-null here.
                    if (currentFont.startsWith("NotoSansCJKsc")) {
                        mediumName = "NotoSansCJKsc-Medium";
                    } else if (currentFont.startsWith("Roboto")) {
                        mediumName = "Roboto-Medium";
                    }
                    mediumFontName = mediumName;
                }

                // When the medium name equals fontFamily, the view is left untouched in both
                // branches.
                if (!fontFamily.equals(mediumFontName)) {
                    // The medium Typeface is created lazily and reused; style 0 is
                    // Typeface.NORMAL.
                    if (mediumTypeface == null) {
                        mediumTypeface = Typeface.create(mediumFontName, 0);
                    }
                    targetTextView.setTypeface(mediumTypeface);
                }
            } else if (!fontFamily.equals(mediumFontName)) {
                // Apply regular font
                targetTextView.setTypeface(regularTypeface);
            }
        }
    }
}
