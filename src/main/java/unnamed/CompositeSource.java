/*
 * Groups an array of font file entries into one FontResourcesParserCompat.FamilyResourceEntry.
 */
package unnamed;

import androidx.core.content.res.FontResourcesParserCompat;

public final class CompositeSource implements FontResourcesParserCompat.FamilyResourceEntry {

    public final FontResourcesParserCompat.FontFileResourceEntry[] sources;

    public CompositeSource(FontResourcesParserCompat.FontFileResourceEntry[] sources) {
        this.sources = sources;
    }
}
