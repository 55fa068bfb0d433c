/*
 * Concrete binding for the podcast detail page. A static table maps twelve view ids to slot
 * indices. The public constructor has mapBindings fill a 13-slot array, with slot 0 holding the
 * root ConstraintLayout, and passes the typed slots to the superclass. The layout binds no
 * expressions, so executeBindings only clears the dirty flags, and setViewModel stores the model
 * without marking anything dirty. All access to the flags is synchronized on this.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class ActivityPodcastDetailPageBindingImpl extends ActivityPodcastDetailPageBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index must match the cast in the private constructor; for example
        // R.id.program_title maps to 3, so bindings[3] is cast to TextView and passed as the final
        // superclass argument, programTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_poster, 1);
        sViewsWithIds.put(R.id.program_poster, 2);
        sViewsWithIds.put(R.id.program_title, 3);
        sViewsWithIds.put(R.id.program_author, 4);
        sViewsWithIds.put(R.id.category_and_frequency, 5);
        sViewsWithIds.put(R.id.icon_rating, 6);
        sViewsWithIds.put(R.id.program_description, 7);
        sViewsWithIds.put(R.id.ll_program_source, 8);
        sViewsWithIds.put(R.id.icon_program_source, 9);
        sViewsWithIds.put(R.id.program_source_name, 10);
        sViewsWithIds.put(R.id.fragment_container, 11);
        sViewsWithIds.put(R.id.loading_animation, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPodcastDetailPageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 13 is the twelve views with ids plus the root at index 0; sIncludes is null
        // because the layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPodcastDetailPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.ralsadex.uicompat.TCLLoading) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root tag is cleared before setRootTag tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting a nonzero flag makes hasPendingBindings report true until
                // executeBindings has run.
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
        // Only variable id 1 is accepted, and it is routed to setViewModel; any other id returns
        // false so the caller knows the variable was not handled here.
        if (1 == variableId) {
            setViewModel((com.ralsadex.browser.portal.browse.viewmodel.PodcastDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralsadex.browser.portal.browse.viewmodel.PodcastDetailViewModel ViewModel) {
        // Only the reference is stored: no dirty bit is set and no rebind is requested, so
        // replacing the model does not change any view.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields (the constructor passes 0), so no field change ever
        // needs handling.
        return false;
    }

    /**
     * mDirtyFlags starts with every bit set, so bindings count as pending even before the
     * constructor's invalidateAll; this method resets the flags to 0, after which
     * hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
