/*
 * Binds the M3U search layout by data binding. It maps six view ids to slots in a seven-entry
 * array and casts those slots into fields for the empty view, search button, edit layout, text
 * field and result grid. No expressions are bound, so the dirty flags are the only state:
 * invalidateAll sets them and executeBindings clears them. View model id 1 is accepted without
 * being stored.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.SearchM3uViewModel;
import com.ralsadex.common.view.IconButton;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLEditText;
import com.ralsadex.uicompat.TCLExceptionView;

public final class SearchM3uBinding extends ViewDataBinding {
    /**
     * View id to slot index for mapBindings. Slot 0 is the root RelativeLayout, which is cast when
     * its tag is cleared.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TCLExceptionView emptyView;
    public final IconButton searchButton;
    public final AllCellsGlowLayout editLayout;
    public final TCLEditText searchField;
    public final VerticalGridView searchList;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_search, 1);
        sViewsWithIds.put(R.id.portal_layout_edit, 2);
        sViewsWithIds.put(R.id.searchField, 3);
        sViewsWithIds.put(R.id.portal_btn_search, 4);
        sViewsWithIds.put(R.id.vg_search_list, 5);
        sViewsWithIds.put(R.id.ev_no_data, 6);
    }

    public SearchM3uBinding(View view) {
        super(null, view, 0);
        // 7 slots: the root plus the six mapped ids.
        Object[] bindings = mapBindings(null, view, 7, null, sViewsWithIds);
        TCLExceptionView exceptionView = (TCLExceptionView) bindings[6];
        IconButton iconButton = (IconButton) bindings[4];
        AllCellsGlowLayout glowLayout = (AllCellsGlowLayout) bindings[2];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
        TCLEditText editText = (TCLEditText) bindings[3];
        VerticalGridView gridView = (VerticalGridView) bindings[5];
        this.emptyView = exceptionView;
        this.searchButton = iconButton;
        this.editLayout = glowLayout;
        this.searchField = editText;
        this.searchList = gridView;
        // Starts fully dirty (-1) until invalidateAll narrows it to 2 below.
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate, so executing only clears the pending flags.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is set and a rebind is requested, which ends in executeBindings clearing it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Id 1 is the search view model. It is reported as handled, and every other id as not
        // handled.
        if (1 == variableId) {
            SearchM3uViewModel viewModel = (SearchM3uViewModel) variable;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
