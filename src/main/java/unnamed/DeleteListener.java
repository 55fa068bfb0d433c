/*
 * T is the row's entry type, so each list supplies its own entry class.
 */
package unnamed;

/**
 * Told when a list row's delete button is clicked, with the row's entry (most-visited tiles,
 * web video, podcast and IPTV history).
 */
public interface DeleteListener<T> {
    void deleteItem(T data);
}
