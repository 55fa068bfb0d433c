/*
 * Single-method callback that receives a list position, the folder's data object and an int folder
 * type.
 */
package unnamed;

public interface FolderClickListener {
    public void onFolderClick(int position, Object folderData, int folderType);
}
