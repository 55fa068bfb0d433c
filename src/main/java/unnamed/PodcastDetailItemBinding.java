/*
 * Data binding for a podcast episode row that looks up its five child views by id and tracks
 * pending work in one dirty-flag word. The constructor maps the views, tags the root and calls
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings then only
 * clears the flags, so no values are pushed into the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.viewmodel.PodcastDetailViewModel;

public final class PodcastDetailItemBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final TextView episodeDetail;
    public final TextView episodeDuration;
    public final TextView episodeTitle;
    public final View iconPlay;
    public long mDirtyFlags;
    public final TextView publishDate;

    static {
        // Maps each child view id to its slot in the array that mapBindings fills.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.episode_title, 1);
        sparseIntArray.put(R.id.publish_date, 2);
        sparseIntArray.put(R.id.episode_duration, 3);
        sparseIntArray.put(R.id.icon_play, 4);
        sparseIntArray.put(R.id.episode_detail, 5);
    }

    public PodcastDetailItemBinding(View view) {
        super(null, view, 0);
        // The array has six slots, with the root RelativeLayout at index 0 and the ids above at 1
        // to 5, which fixes the casts that follow.
        Object[] views = ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds);
        TextView textView = (TextView) views[5];
        TextView textView2 = (TextView) views[3];
        TextView textView3 = (TextView) views[1];
        View view2 = (View) views[4];
        TextView textView4 = (TextView) views[2];
        this.episodeDetail = textView;
        this.episodeDuration = textView2;
        this.episodeTitle = textView3;
        this.iconPlay = view2;
        this.publishDate = textView4;
        this.mDirtyFlags = -1L;
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            // Any nonzero flag word, such as the 2 set by invalidateAll, counts as pending until
            // executeBindings sets it to zero.
            if (j == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 1 is taken as the page view model and reported as handled; any other id
        // returns false.
        if (1 == i) {
            PodcastDetailViewModel pageViewModel = (PodcastDetailViewModel) obj;
            return true;
        }
        return false;
    }
}
