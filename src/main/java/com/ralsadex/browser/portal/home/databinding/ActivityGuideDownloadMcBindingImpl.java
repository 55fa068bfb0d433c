/*
 * Concrete binding for activity_guide_download_mc with no variables or observed fields. The
 * constructor maps the tree by id into four slots and marks the binding dirty, and executeBindings
 * only clears that mark. The FrameLayout root is kept in its own field because the base class has
 * no slot for it.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class ActivityGuideDownloadMcBindingImpl extends ActivityGuideDownloadMcBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the three named children take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.portal_home_iv_share_main, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tb_next, 3);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityGuideDownloadMcBindingImpl(DataBindingComponent bindingComponent, View root) {
              this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGuideDownloadMcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.ralsadex.uicompat.TCLButton) bindings[3]
                , (com.ralsadex.uicompat.TCLTextView) bindings[2]
                );
        // The root cast requires the layout's top view to be a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing to bind.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and value, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
