/*
 * Picks a leanback Presenter for each item. Kind 0 builds a new BookmarkHost for each
 * DeleteBookMark item, bound to the import activity. Any other kind returns the target itself as
 * one fixed presenter.
 */
package unnamed;

import android.util.Log;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import com.ralsadex.browser.iptv.activity.ImportBookMarkActivity;
import com.ralsadex.browser.model.data.DeleteBookMark;

public final class BookMarkPresenterFactory extends PresenterSelector {
    public final int kind;
    public final Object target;

    public BookMarkPresenterFactory(Object target,int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Presenter getPresenter(Object item) {
        switch(this.kind) {
            case 0:
                ImportBookMarkActivity activity = (ImportBookMarkActivity)this.target;
                Log.d("getPresenter", "getPresenter");
                // Throws NullPointerException on a null item before the cast.
                item.getClass();
                int type = ((DeleteBookMark)item).getType();
                BookmarkHost presenter;
                // Type 1 maps to BookmarkHost variant 0. Type 0 and every other type map to
                // variant 1, so only type 1 differs.
                if (type != 0) {
                    if (type != 1) {
                        presenter = new BookmarkHost(activity, 1);
                    } else {
                        presenter = new BookmarkHost(activity, 0);
                    }
                } else {
                    presenter = new BookmarkHost(activity, 1);
                }

                return (Presenter)presenter;
            default:
                // For other kinds the target must already be a Presenter, or the cast throws
                // ClassCastException.
                return (Presenter)this.target;
        }
    }
}
