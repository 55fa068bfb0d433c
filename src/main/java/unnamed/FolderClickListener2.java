/*
 * Click handler for a bookmark row. It casts the host's context to ImportBookMarkActivity and
 * calls onFolderClick with the stored bookmark and position 0. The code it passes depends on the
 * mode given at construction.
 */
package unnamed;

import android.view.View;

import com.ralsadex.browser.iptv.activity.ImportBookMarkActivity;
import com.ralsadex.browser.model.data.DeleteBookMark;

public final class FolderClickListener2 implements View.OnClickListener {
    // mode 0 opens the folder with code 1, any other mode with code 2
    public final int mode;
    /**
     * Its context must be an ImportBookMarkActivity, or onClick throws ClassCastException.
     */
    public final BookmarkHost myHolder;
    public final DeleteBookMark dbmf;

    public FolderClickListener2(BookmarkHost bookmarkHost, DeleteBookMark deleteBookMark, int mode) {
        this.mode = mode;
        this.myHolder = bookmarkHost;
        this.dbmf = deleteBookMark;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((ImportBookMarkActivity) this.myHolder.context).onFolderClick(1, this.dbmf, 0);
                return;
            // Every mode other than 0, not only 1, falls through to code 2.
            default:
                ((ImportBookMarkActivity) this.myHolder.context).onFolderClick(2, this.dbmf, 0);
                return;
        }
    }
}
