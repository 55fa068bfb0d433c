/*
 * Concrete binding for activity_book_mark. The static table gives the eight views that have ids
 * slots 1 to 8. mapBindings fills a nine-slot array from the inflated tree, with the root in slot
 * 0. The private constructor casts each slot into the parent's fields. No expressions are bound,
 * so executeBindings only clears the dirty flag set by invalidateAll.
 */
package com.ralsadex.iptv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class ActivityBookMarkBindingImpl extends ActivityBookMarkBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Each slot must match the index the constructor casts. For example, nav_host_fragment is
        // slot 8, so bindings[8] becomes navHostFragment.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.portal_home_recycle_view_tv_title, 1);
        sViewsWithIds.put(R.id.portal_home_btn_import, 2);
        sViewsWithIds.put(R.id.portal_home_btn_delete, 3);
        sViewsWithIds.put(R.id.portal_home_web_title, 4);
        sViewsWithIds.put(R.id.portal_home_video_title, 5);
        sViewsWithIds.put(R.id.portal_home_iptv_title, 6);
        sViewsWithIds.put(R.id.portal_home_iptv_community_title, 7);
        sViewsWithIds.put(R.id.nav_host_fragment, 8);
    }

    public ActivityBookMarkBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 covers slot 0 for the root plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBookMarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed up as the public bookMark field instead of being kept in a
        // private field as in the play-url binding.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's lookup tag; setRootTag then replaces it with this binding.
        this.bookMark.setTag(null);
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
        // Id 1 is the only variable handled; any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel ViewModel) {
        // Stored without marking anything dirty or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole job, because the layout has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
