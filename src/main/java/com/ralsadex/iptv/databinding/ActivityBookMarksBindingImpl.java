/*
 * Implements the bookmarks binding with no binding expressions. mapBindings fills a seven-slot
 * array in which slot 0 is the root and slots 1 to 6 are the views listed in sViewsWithIds, and
 * the private constructor casts each slot to its field. A dirty-flag word tracks pending work, and
 * executeBindings only clears it.
 */
package com.ralsadex.iptv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import androidx.databinding.DataBindingComponent;

import com.ralsadex.browser.iptv.activity.viewmodel.BookMarksViewModel;
import com.ralsadex.iptv.R$id;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLExceptionView;
import com.ralsadex.uicompat.TCLTextView;

public class ActivityBookMarksBindingImpl extends ActivityBookMarksBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * The value -1 sets every bit; the invalidateAll call in the constructor then narrows it to
     * 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot index that the private constructor reads, for example vg_list
        // maps to 5 and is cast to VerticalGridView, so any renumbering here must match those
        // casts.
        sViewsWithIds.put(R$id.portal_home_recycle_view_tv_title, 1);
        sViewsWithIds.put(R$id.portal_home_btn_delete, 2);
        sViewsWithIds.put(R$id.portal_home_web_title, 3);
        sViewsWithIds.put(R$id.portal_home_iptv_title, 4);
        sViewsWithIds.put(R$id.vg_list, 5);
        sViewsWithIds.put(R$id.ev_no_data, 6);
    }

    public ActivityBookMarksBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityBookMarksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TCLExceptionView) bindings[6]
            , (TCLButton) bindings[2]
            , (TCLTextView) bindings[4]
            , (TCLTextView) bindings[1]
            , (TCLTextView) bindings[3]
            , (VerticalGridView) bindings[5]
            );
        this.bookMark.setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((BookMarksViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BookMarksViewModel viewModel) {
        // Stores the view model without marking flags dirty or requesting a rebind, and
        // executeBindings reads nothing from it.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
