/*
 * Concrete binding for activity_iptv_community_report. The four views that have ids get slots 1 to
 * 4, and mapBindings fills a five-slot array with the root at slot 0. The private constructor
 * casts the slots into the parent's fields. No expressions are bound, so invalidateAll sets a
 * dirty bit and executeBindings just clears it.
 */
package com.ralsadex.iptv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class ActivityIptvCommunityReportBindingImpl extends ActivityIptvCommunityReportBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slot order differs from the constructor's argument order. For example, text_title is
        // slot 1 but is passed last, as textTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.btn_submit, 3);
        sViewsWithIds.put(R.id.gridview_stream, 4);
    }

    public ActivityIptvCommunityReportBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // 5 is slot 0 for the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityIptvCommunityReportBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ralsadex.uicompat.TCLButton) bindings[2]
            , (com.ralsadex.uicompat.TCLButton) bindings[3]
            , (androidx.leanback.widget.VerticalGridView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's lookup tag; setRootTag then tags the root with this binding.
        this.bookMark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value set by the field initializer, so hasPendingBindings
                // stays true until executeBindings runs.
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
        // Id 1 is the only variable handled; any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((com.ralsadex.browser.iptv.activity.viewmodel.IptvCommunityReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(
            com.ralsadex.browser.iptv.activity.viewmodel.IptvCommunityReportViewModel ViewModel) {
        // Only keeps the reference; nothing is marked dirty and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole binding pass, because no expressions read the view
            // model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
