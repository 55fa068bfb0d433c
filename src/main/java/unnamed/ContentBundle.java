/*
 * Groups a header, a title, a source and several lists into one value. The entries go through
 * ImmutableList4.copyOf, while the other lists are stored exactly as passed, so any later change
 * to them shows through this object.
 */
package unnamed;

import java.util.ArrayList;

public final class ContentBundle {

    public final AudioFormat header;
    public final ArrayList items;
    public final ImmutableList4 entries;
    public final ArrayList tags;
    public final ArrayList extras;

    public final ArrayList links;
    public final RangedSource source;
    public final String title;
    public ContentBundle(AudioFormat header, ArrayList entryList, RangedSource source, String title, ArrayList tags, ArrayList items, ArrayList links, ArrayList extras) {
        this.header = header;
        this.entries = ImmutableList4.copyOf(entryList);
        this.source = source;
        this.title = title;
        this.tags = tags;
        this.items = items;
        this.links = links;
        this.extras = extras;
    }
}
