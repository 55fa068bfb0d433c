/*
 * Supplies the concrete data binding for portal_home_start_activity. It maps fourteen view ids to
 * fixed slots, builds the parent's fields from those slots, and tracks one dirty flag. The public
 * constructor runs mapBindings over the root, and the private one casts each slot to its field
 * type. setVariable stores nothing and onFieldChange ignores every change, so executeBindings only
 * clears the flag and no view is updated.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class PortalHomeStartActivityBindingImpl extends PortalHomeStartActivityBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids start at slot 1 and the array needs 15 entries, matching
        // the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vv_splash, 1);
        sViewsWithIds.put(R.id.portal_home_start_img_icon, 2);
        sViewsWithIds.put(R.id.portal_home_app_name, 3);
        sViewsWithIds.put(R.id.portal_home_start_btn_start, 4);
        sViewsWithIds.put(R.id.browse_here_terms, 5);
        sViewsWithIds.put(R.id.browse_here_content_head, 6);
        sViewsWithIds.put(R.id.browse_here_conditions, 7);
        sViewsWithIds.put(R.id.browse_here_content_middle, 8);
        sViewsWithIds.put(R.id.browse_here_privacy, 9);
        sViewsWithIds.put(R.id.browse_here_content_end, 10);
        sViewsWithIds.put(R.id.fire_base_privacy, 11);
        sViewsWithIds.put(R.id.fire_base_privacy_part2, 12);
        sViewsWithIds.put(R.id.fire_base_privacy_part3, 13);
        sViewsWithIds.put(R.id.cb_confirm, 14);
    }

    public PortalHomeStartActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an Object array of 15 slots, placing each view
        // listed in sViewsWithIds at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private PortalHomeStartActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, cb_confirm
        // maps to 14, so bindings[14] becomes cbConfirm, and browse_here_conditions maps to 7 and
        // becomes the first text field.
        super(bindingComponent, root, 0
            , (com.ralsadex.uicompat.TCLTextView) bindings[7]
            , (com.ralsadex.uicompat.TCLTextView) bindings[10]
            , (com.ralsadex.uicompat.TCLTextView) bindings[6]
            , (com.ralsadex.uicompat.TCLTextView) bindings[8]
            , (com.ralsadex.uicompat.TCLTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.ralsadex.uicompat.TCLCheckBox) bindings[14]
            , (com.ralsadex.uicompat.TCLTextView) bindings[11]
            , (com.ralsadex.uicompat.TCLTextView) bindings[12]
            , (com.ralsadex.uicompat.TCLTextView) bindings[13]
            , (com.ralsadex.uicompat.TCLTextView) bindings[3]
            , (com.ralsadex.uicompat.TCLButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.VideoView) bindings[1]
            );
        this.root.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is guarded by this object's lock, which hasPendingBindings and
        // executeBindings also take.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work done; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
