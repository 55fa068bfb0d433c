/*
 * The item arrives untyped, so each listener casts it to the row type it expects.
 */
package unnamed;

/**
 * Told when a list row is chosen, with the row's item (a trend search entry, a search engine, a
 * playback source rule).
 */
public interface OnItemClickListener {
    void onItemClick(Object item);
}
