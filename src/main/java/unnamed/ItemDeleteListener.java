/*
 * Called once for each chosen delete, with the row's item of type T.
 */
package unnamed;

/**
 * Told when the delete action of a bookmark or playlist row is chosen: the web and video
 * bookmark pages and the playlist screen remove the row's item.
 */
public interface ItemDeleteListener<T> {
    void deleteItem(T data);
}
