/*
 * A single-callback interface. The text of the deleted entry is passed in as item.
 */
package unnamed;

/**
 * Told when the user deletes a text entry of a list.
 */
public interface TextItemDeleteListener {
    void deleteItem(String item);
}
