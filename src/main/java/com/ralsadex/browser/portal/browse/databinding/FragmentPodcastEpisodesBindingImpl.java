/*
 * Binds the fragment_podcast_episodes layout. mapBindings fills a two-slot array with the root
 * FrameLayout and the episode grid, and the private constructor passes the grid up and schedules a
 * first rebind. A single long of dirty flags, read and written under the object's monitor, records
 * whether a rebind is pending. executeBindings only clears it, because no view is updated from the
 * model.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class FragmentPodcastEpisodesBindingImpl extends FragmentPodcastEpisodesBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is reserved for the root, so the grid id maps to slot 1 and the array size given
        // to mapBindings is 2.
        sViewsWithIds.put(R.id.rv_podcast_episodes, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPodcastEpisodesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPodcastEpisodesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.leanback.widget.VerticalGridView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the tag the root carried for mapping, then setRootTag attaches this binding to
        // root so it can be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows pending state to bit 0x2. Every access to the flags is inside
                // synchronized(this), so an invalidation and a rebind on different threads do not
                // interleave their writes.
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
        // Id 1 is the only variable this binding accepts. Other ids return false, and a value that
        // is not a PodcastDetailViewModel makes the cast throw.
        if (1 == variableId) {
            setViewModel((com.ralsadex.browser.portal.browse.viewmodel.PodcastDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralsadex.browser.portal.browse.viewmodel.PodcastDetailViewModel ViewModel) {
        // Only stores the model, so no rebind is requested by this call.
        this.mViewModel = ViewModel;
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
    /**
     * All bits set at construction keeps hasPendingBindings true until the first executeBindings
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
