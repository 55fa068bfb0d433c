/*
 * The item comes as Object, so each listener casts it to its adapter's row type.
 */
package unnamed;

/**
 * Told when a list row's view is clicked, with the row's item (a recommended title, a similar
 * site, an analysed web video).
 */
public interface OnItemViewClickListener {
    void itemViewClick(Object item);
}
