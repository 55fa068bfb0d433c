/*
 * Data-binding class for a share screen with three tabs. The constructor finds the title, the
 * tabs, the fragment container and the loading view by their slots in the id table, then marks the
 * binding dirty and requests a rebind. No expressions are bound, so executing bindings only clears
 * the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel;

public final class ShareTabsBinding extends ViewDataBinding {
    /**
     * Maps each view id to its index in the mapBindings array. Index 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout loadingView;
    public final TextView tabHistory;
    public final TextView tabImport;
    public final TextView tabShare;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.page_title, 1);
        sparseIntArray.put(R.id.tab_import, 2);
        sparseIntArray.put(R.id.tab_share, 3);
        sparseIntArray.put(R.id.tab_history, 4);
        sparseIntArray.put(R.id.fragment_container, 5);
        sparseIntArray.put(R.id.loading_view, 6);
    }

    public ShareTabsBinding(final View view) {
        super(null, view, 0);
        // Seven slots: the root plus the six indexed views.
        final Object[] mapBindings = ViewDataBinding.mapBindings(null, view, 7, null, ShareTabsBinding.sViewsWithIds);
        final FrameLayout fragmentContainer = (FrameLayout)mapBindings[5];
        final TextView pageTitle = (TextView)mapBindings[1];
        this.loadingView = (FrameLayout)mapBindings[6];
        this.tabHistory = (TextView)mapBindings[4];
        this.tabImport = (TextView)mapBindings[2];
        this.tabShare = (TextView)mapBindings[3];
        // -1 sets every bit as dirty until invalidateAll sets the single bit 2.
        this.mDirtyFlags = -1L;
        ((RelativeLayout)mapBindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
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
            return this.mDirtyFlags != 0L && true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Marking the binding dirty before the rebind makes hasPendingBindings report true until
        // executeBindings runs.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Only variable id 1 is recognised. Any other id returns false, which tells the caller the
        // variable was not applied.
        if (1 == variableId) {
            ShareCodeViewModel viewModel = (ShareCodeViewModel)variable;
            return true;
        }
        return false;
    }
}
