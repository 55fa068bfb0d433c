/*
 * Concrete fragment_import binding: it collects the layout's nine id-mapped views and its root
 * RelativeLayout into a ten-slot array and hands them to the base constructor. A dirty-flag word,
 * read and written under the instance lock, tracks pending work. The stored ShareCodeViewModel
 * never reaches a view, so executeBindings only clears the flags.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class FragmentImportBindingImpl extends FragmentImportBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots index the bindings array; slot 0 is taken by the root, which is why mapBindings is
        // asked for 10 entries.
        sViewsWithIds.put(R.id.layout_edit, 1);
        sViewsWithIds.put(R.id.et_share_code, 2);
        sViewsWithIds.put(R.id.btn_import, 3);
        sViewsWithIds.put(R.id.edit_tip, 4);
        sViewsWithIds.put(R.id.faq_part, 5);
        sViewsWithIds.put(R.id.first_question, 6);
        sViewsWithIds.put(R.id.first_answer, 7);
        sViewsWithIds.put(R.id.second_question, 8);
        sViewsWithIds.put(R.id.second_answer, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentImportBindingImpl(@NonNull DataBindingComponent bindingComponent,@NonNull View root) {
        // mapBindings fills the array from the view tree using sViewsWithIds; the private
        // constructor then reorders it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentImportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts reorder slots into the alphabetical parameter order: first_answer sits in slot 7
        // but is the fifth argument, first_question in slot 6 is the sixth, and layout_edit from
        // slot 1 is the seventh.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.ralsadex.uicompat.TCLEditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // The root has no id entry, so it is kept here rather than in a base class field; its tag
        // is cleared once captured.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules a rebind.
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
        // Any non-zero flag, such as the 0x2 set by invalidateAll, counts as pending until
        // executeBindings resets it.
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
        // Accepts only variable id 1; for example setVariable(2, x) returns false and leaves
        // mViewModel unchanged.
        if (1 == variableId) {
            setViewModel((com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel ViewModel) {
        // Just stores the model; no dirty bit or rebind follows, so views don't change.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate; clearing the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
