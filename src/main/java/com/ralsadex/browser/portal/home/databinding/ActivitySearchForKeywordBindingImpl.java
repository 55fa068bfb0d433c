/*
 * Maps each id'd view in the keyword search layout to a slot in an array, passes those slots to
 * the abstract parent, and keeps the root layout for itself. The view model is its only variable,
 * and it is stored without touching any view. The dirty flag therefore only records whether a
 * rebind is pending, and executeBindings just clears it.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class ActivitySearchForKeywordBindingImpl extends ActivitySearchForKeywordBinding {

    /**
     * Null because no included layouts need bindings of their own.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is reserved for
     * the root and has no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 25, and the private constructor reads the same numbers:
        // R.id.btn_clear maps to 23, so bindings[23] becomes btnClear.
        sViewsWithIds.put(R.id.rl_search_box, 1);
        sViewsWithIds.put(R.id.btn_qr_code, 2);
        sViewsWithIds.put(R.id.btn_voice_search, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
        sViewsWithIds.put(R.id.layout_edit_search, 5);
        sViewsWithIds.put(R.id.iv_search_engine, 6);
        sViewsWithIds.put(R.id.separator, 7);
        sViewsWithIds.put(R.id.search_field, 8);
        sViewsWithIds.put(R.id.fl_search_tips, 9);
        sViewsWithIds.put(R.id.rv_search_tips, 10);
        sViewsWithIds.put(R.id.sv_recommend_area, 11);
        sViewsWithIds.put(R.id.ll_recommend_area, 12);
        sViewsWithIds.put(R.id.ll_trend, 13);
        sViewsWithIds.put(R.id.trending_title, 14);
        sViewsWithIds.put(R.id.rv_trending, 15);
        sViewsWithIds.put(R.id.ll_trend_search, 16);
        sViewsWithIds.put(R.id.trend_search_title, 17);
        sViewsWithIds.put(R.id.btn_refresh, 18);
        sViewsWithIds.put(R.id.rv_trend_domain, 19);
        sViewsWithIds.put(R.id.rv_trend_word, 20);
        sViewsWithIds.put(R.id.ll_clear_view, 21);
        sViewsWithIds.put(R.id.view_clear_arrow, 22);
        sViewsWithIds.put(R.id.btn_clear, 23);
        sViewsWithIds.put(R.id.loading_view, 24);
        sViewsWithIds.put(R.id.loading_animation, 25);
    }

    /**
     * The root RelativeLayout, taken from slot 0; it has no id mapping.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySearchForKeywordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size: slot 0 for the root plus the 25 mapped ids, so adding a mapped
        // view needs both a new table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivitySearchForKeywordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.ralsadex.uicompat.TCLButton) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.ralsadex.uicompat.TCLEditText) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[22]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag stores this binding on the root so a later
        // bind() of the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L replaces the all-ones starting value; any nonzero value makes
                // hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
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
        // 2 is the only variable id accepted; any other id returns false so the caller knows the
        // variable was not taken. A value of another type fails the cast with ClassCastException.
        if (2 == variableId) {
            setViewmodel((com.ralsadex.browser.portal.home.viewmodel.SearchForKeywordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.ralsadex.browser.portal.home.viewmodel.SearchForKeywordViewModel Viewmodel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so no view
        // changes.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so views keep their inflated state and only the
            // pending flag is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
