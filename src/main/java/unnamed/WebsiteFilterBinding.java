/*
 * Data binding for the website filter layout: it maps the inflated views once and exposes the
 * title, subtitle, filter switch, add and delete-all buttons, and the website list. mDirtyFlags
 * holds pending work under the binding's lock; the constructor sets it to -1 and calls
 * invalidateAll, which sets flag 2 and requests a rebind, and executeBindings just clears it.
 * Views are not written from the view model here; setVariable returns true only for variable id 2,
 * the website filter view model.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.viewmodel.WebsiteFilterViewModel;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

public final class WebsiteFilterBinding extends androidx.databinding.ViewDataBinding {
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids 1 to 6 name slots in the mapped array; slot 0 is the root LinearLayout, giving 7
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.website_filter_title, 1);
        sViewsWithIds.put(R.id.website_filter_subtitle, 2);
        sViewsWithIds.put(R.id.web_filter_switch, 3);
        sViewsWithIds.put(R.id.website_filter_btn_add, 4);
        sViewsWithIds.put(R.id.website_filter_btn_delete_all, 5);
        sViewsWithIds.put(R.id.rv_website_list, 6);
    }

    public final RecyclerView websiteList;
    public final View filterSwitch;
    public final TCLButton addButton;
    public final TCLButton deleteAllButton;
    public final TCLTextView subtitleView;
    public final TCLTextView titleView;
    public long mDirtyFlags;

    public WebsiteFilterBinding(View root) {
        super(null, root, 0);

        // The array length passed in must match the highest slot plus one, here 6 + 1 = 7.
        Object[] binds = androidx.databinding.ViewDataBinding.mapBindings(
                null, root, 7, null, sViewsWithIds);

        RecyclerView mWebsiteList = (RecyclerView) binds[6];
        // The switch is held only as a View, so its concrete type does not matter to this binding.
        View fswitch = (View) binds[3];
        TCLButton addBtn = (TCLButton) binds[4];
        TCLButton delBtn = (TCLButton) binds[5];
        TCLTextView subTxt = (TCLTextView) binds[2];
        TCLTextView title = (TCLTextView) binds[1];
        this.websiteList = mWebsiteList;
        this.filterSwitch = fswitch;
        this.addButton = addBtn;
        this.deleteAllButton = delBtn;
        this.subtitleView = subTxt;
        this.titleView = title;

        // -1 marks every bit dirty before invalidateAll narrows it to 2.
        this.mDirtyFlags = -1L;
        ((LinearLayout) binds[0]).setTag(null);
        // setRootTag attaches this binding to the root after the root's own tag is cleared.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero value counts as pending, whether -1 or 2.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int mv, Object var) {
        boolean variableSet = true;
        if (2 == mv) {
            WebsiteFilterViewModel wfvm = (WebsiteFilterViewModel) var;
        } else {
            // Any other id returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
