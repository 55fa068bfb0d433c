/*
 * Maps a font attribute index to a family name from a fixed sixteen-entry table, with
 * getFontFamily as a plain alias of resolveFontName.
 */
package unnamed;

import com.ralsadex.uicompat.TCLTextView;

/**
 * The font family of a widget's font attribute: the index into the families the widgets name,
 * in the order TCLTextView lists them. An index out of range gives the plain sans-serif family.
 */
public final class FontResolver {
    /**
     * Position is the mapping: index i gives FAMILIES[i], so inserting or reordering entries
     * changes the family every later index resolves to.
     */
    private static final String[] FAMILIES = {
        TCLTextView.FONT_STYLE_SANS_SERIF,
        TCLTextView.FONT_STYLE_BOLD,
        TCLTextView.FONT_STYLE_LIGHT,
        TCLTextView.FONT_STYLE_THIN,
        TCLTextView.FONT_STYLE_DEMILIGHT,
        TCLTextView.FONT_STYLE_MEDIUM,
        TCLTextView.FONT_STYLE_MEDIUM_BOLD,
        TCLTextView.FONT_STYLE_THIN_BOLD,
        TCLTextView.FONT_STYLE_ROBOTO_REGULAR,
        TCLTextView.FONT_STYLE_ROBOTO_MEDIUM,
        TCLTextView.FONT_STYLE_ROBOTO_BOLD,
        TCLTextView.FONT_STYLE_ROBOTO_LIGHT,
        TCLTextView.FONT_STYLE_NOTOSANSCJKSC_REGULAR,
        TCLTextView.FONT_STYLE_SOURCE_HAN_SERIF_CN_HEAVY,
        TCLTextView.FONT_STYLE_NOT0SANSHANS_LIGHT,
        TCLTextView.FONT_STYLE_NOT0SANSHANS_BLACK,
    };

    public static String resolveFontName(int index) {
        // Valid indexes are 0 to 15. For example, 3 gives FONT_STYLE_THIN, while -1 or 16 falls
        // back to FONT_STYLE_SANS_SERIF, the same family as 0.
        return index >= 0 && index < FAMILIES.length ? FAMILIES[index] : TCLTextView.FONT_STYLE_SANS_SERIF;
    }

    public static String getFontFamily(int index) {
        return resolveFontName(index);
    }
}
