/*
 * Data-binding class for the play video layout. It looks up the title, the resolution button, the
 * loading view and the root once, and tracks pending rebinds in dirtyFlags. No expressions are
 * bound, so executeBindings only clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.viewmodel.PlayVideoViewModel;
import com.ralsadex.common.view.MarqueeTextView;
import com.ralsadex.uicompat.TCLLoading;

public final class PlayVideoBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdMap;

    public final TextView resolutionButton;
    public final TCLLoading loadingView;
    public final RelativeLayout rootLayout;
    public final MarqueeTextView titleView;

    public long dirtyFlags;

    static {
        // Slots 1 to 3 index the mapped array and slot 0 is the root, which is why mapBindings is
        // asked for 4 slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sparseIntArray.put(R.id.btn_resolution, 2);
        sparseIntArray.put(R.id.portal_loading_anim, 3);
    }

    public PlayVideoBinding(View rootView) {
        super(null, rootView, 0);
        Object[] mapped = ViewDataBinding.mapBindings(null, rootView, 4, null, viewIdMap);
        this.resolutionButton = (TextView) mapped[2];
        this.loadingView = (TCLLoading) mapped[3];
        this.rootLayout = (RelativeLayout) mapped[0];

        this.titleView = (MarqueeTextView) mapped[1];
        // invalidateAll below overwrites this with 2 and requests a rebind, so a fresh binding
        // reports pending work.
        dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Every access to dirtyFlags locks this object, so a reader never sees a half-written
        // 64-bit value.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 2 is accepted; a value of another type throws ClassCastException, and
        // any other id returns false.
        if (2 == i) {
            PlayVideoViewModel viewModel = (PlayVideoViewModel) obj;
            return true;
        }
        return false;
    }
}
