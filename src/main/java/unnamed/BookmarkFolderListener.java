/*
 * Adapts folder clicks for WebPageFragment by passing the code, position and bookmark (cast to
 * DeleteBookMark) to its static onBookMarkItemClick, along with the fragment held here.
 */
package unnamed;

import com.ralsadex.browser.iptv.fragment.WebPageFragment;
import com.ralsadex.browser.model.data.DeleteBookMark;

public final class BookmarkFolderListener implements FolderClickListener {
    public final WebPageFragment activity;

    public BookmarkFolderListener(WebPageFragment fragment) {
        this.activity = fragment;
    }

    @Override
    public void onFolderClick(int code, Object bookmark, int position) {
        WebPageFragment.onBookMarkItemClick(this.activity, code, (DeleteBookMark) bookmark, position);
    }
}
