/*
 * Concrete binding for the show-text fragment layout. A static table gives each of five child view
 * IDs a slot in the array that mapBindings fills, with slot 0 being the RelativeLayout root. The
 * private constructor hands those slots to the superclass. A SettingsViewModel can be set through
 * setViewmodel or setVariable, but it is only stored, and executeBindings clears the dirty flags
 * without writing to any view. Construction ends with invalidateAll, which marks the binding dirty
 * and requests a rebind.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class FragmentShowTextBindingImpl extends FragmentShowTextBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull

    private final RelativeLayout mboundView0;
    static {
        sIncludes = null;

        // Slot numbers here must match the indexes the private constructor reads; the array size 6
        // passed to mapBindings covers slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.ll_button, 3);
        sViewsWithIds.put(R.id.button_on, 4);
        sViewsWithIds.put(R.id.button_off, 5);
    }

    private FragmentShowTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots go in the superclass parameter order, not slot order, so bindings[5] comes first;
        // reordering would put the wrong view in each field.
        super(bindingComponent, root, 0
            , (com.ralsadex.uicompat.TCLButton) bindings[5]
            , (com.ralsadex.uicompat.TCLButton) bindings[4]
            , (com.ralsadex.uicompat.TCLTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ralsadex.uicompat.TCLTextView) bindings[1]
            );
        // This all-ones value is replaced right away by invalidateAll at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentShowTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            setViewmodel((com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel Viewmodel) {
        // Stores the model without setting a dirty flag or calling requestRebind, so a new model
        // alone schedules no rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count given to the superclass
        // is 0, so there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; no view is written here.
            mDirtyFlags = 0;
        }
    }
}
