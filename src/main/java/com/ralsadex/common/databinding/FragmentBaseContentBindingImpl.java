/*
 * Concrete binding for fragment_base_content. mapBindings fills a seven-slot array, slot 0 for the
 * RelativeLayout root and slots 1 to 6 for the ids in sViewsWithIds, and the private constructor
 * hands those slots to the base fields. The viewModel variable is only stored: executeBindings
 * clears the dirty flags without touching any view, and no observable fields are tracked. So
 * changing the view model never updates the layout through this class.
 */
package com.ralsadex.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.viewmodel.BaseContentViewModel;

import androidx.databinding.DataBindingComponent;

public class FragmentBaseContentBindingImpl extends FragmentBaseContentBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here must match the casts in the private constructor, such as text_title at
     * 1 going to textTitle and btn_end at 2 going to btnEnd; changing one without the other mixes
     * up the views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.btn_end, 2);
        sViewsWithIds.put(R.id.btn_start, 3);
        sViewsWithIds.put(R.id.gridview_type, 4);
        sViewsWithIds.put(R.id.gridview_category, 5);
        sViewsWithIds.put(R.id.gridview_stream, 6);
    }
    private final RelativeLayout mboundView0;

    public FragmentBaseContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven is the root slot plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBaseContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (HorizontalGridView) bindings[5]
            , (VerticalGridView) bindings[6]
            , (HorizontalGridView) bindings[4]
            , (TextView) bindings[1]
            );

        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with 0x2 and schedules a rebind, so
        // hasPendingBindings reports true until executeBindings runs.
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
            setViewModel((BaseContentViewModel) variable);
        }
        else {
            // Any other id returns false so the caller knows the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; it neither marks flags dirty nor requests a rebind.
     */
    public void setViewModel(BaseContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because zero local fields were registered in the constructor.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * This initial value is overwritten by invalidateAll in the constructor before any binding
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
