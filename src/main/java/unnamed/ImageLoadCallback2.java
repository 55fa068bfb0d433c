/*
 * Forwards a source row's edit and delete taps straight to the owning fragment's dialogs. The
 * fragment decides what each dialog then does with the item.
 */
package unnamed;

import com.ralsadex.browser.model.data.kotlin.PlaySourceItem;
import com.ralsadex.browser.portal.home.fragment.SourcePreferencesFragment;

/**
 * Written from its callers (SourcePreferencesFragment hands it to its SourceAdapter as the item
 * callback, kind 16): what a playback-source row's buttons do. Edit opens the fragment's edit
 * dialog for the source, delete its delete dialog.
 */
public final class ImageLoadCallback2 {
    public final SourcePreferencesFragment fragment;
    public final int kind;

    public ImageLoadCallback2(SourcePreferencesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * Called on each tap. The item is passed on as is, and which dialog opens depends only on the
     * method called, not on kind.
     */
    public void onEdit(PlaySourceItem item) {
        this.fragment.showSourceEditDialog(item);
    }

    public void onDelete(PlaySourceItem item) {
        this.fragment.showDeleteDialog(item);
    }
}
