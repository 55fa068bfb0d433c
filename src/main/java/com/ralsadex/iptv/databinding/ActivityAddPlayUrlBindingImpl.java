/*
 * Concrete binding for activity_add_play_url. The static table assigns each view that has an id a
 * slot. mapBindings walks the inflated tree to fill an eight-slot array. The private constructor
 * hands slots 1 to 7 to the parent and keeps slot 0, the root RelativeLayout, for itself. No
 * expressions are bound, so executeBindings only clears the dirty flags that invalidateAll sets.
 */
package com.ralsadex.iptv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class ActivityAddPlayUrlBindingImpl extends ActivityAddPlayUrlBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings finds views only through sViewsWithIds and
        // the root.
        sIncludes = null;

        // The numbers are indexes into the bindings array, and slot 0 is kept for the root. For
        // example, lottie_view lands in bindings[6] and becomes lottieView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.portal_iptv_iv_logo, 1);
        sViewsWithIds.put(R.id.portal_iptv_tv_title, 2);
        sViewsWithIds.put(R.id.portal_iptv_btn_enter, 3);
        sViewsWithIds.put(R.id.portal_iptv_btn_cancel, 4);
        sViewsWithIds.put(R.id.ll_lottie, 5);
        sViewsWithIds.put(R.id.lottie_view, 6);
        sViewsWithIds.put(R.id.portal_lottie_tips, 7);
    }
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddPlayUrlBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the array size: the root plus the seven ids above, so it must grow whenever an id
        // is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddPlayUrlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 local fields means nothing observable is tracked, which is why
        // onFieldChange answers false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.ralsadex.uicompat.TCLButton) bindings[4]
            , (com.ralsadex.uicompat.TCLButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.ralsadex.uicompat.TCLTextView) bindings[2]
            , (com.ralsadex.uicompat.TCLTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the tag the root carried for the view lookup; setRootTag then tags the root with
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, replaces them with 0x2 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report pending work until
                // executeBindings resets it to 0.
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
        // Only variable id 2 is accepted. Any other id leaves the state untouched and returns
        // false, telling the caller it was not handled.
        if (2 == variableId) {
            setViewmodel((com.ralsadex.browser.iptv.activity.viewmodel.AddPlayUrlViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(com.ralsadex.browser.iptv.activity.viewmodel.AddPlayUrlViewModel Viewmodel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads it.
        this.mViewmodel = Viewmodel;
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
