/*
 * Implements the podcast episode detail binding by mapping five view ids to array slots and
 * tracking pending work in one long of dirty flags. The public constructor walks the inflated tree
 * with mapBindings, and the private one passes the found views up in the superclass's parameter
 * order. It then clears the root's layout tag, registers itself on the root and schedules a first
 * rebind. setViewModel, setVariable and executeBindings only store the model or clear flags, and
 * no view property is written from the model.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.viewmodel.PodcastDetailViewModel;

import androidx.databinding.DataBindingComponent;

public class FragmentPodcastEpisodeDetailBindingImpl extends FragmentPodcastEpisodeDetailBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the slot mapBindings fills for it. Slot 0 is the root, so the ids
        // take slots 1 to 5 and the array size passed below is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.episode_title, 1);
        sViewsWithIds.put(R.id.publish_date, 2);
        sViewsWithIds.put(R.id.episode_duration, 3);
        sViewsWithIds.put(R.id.icon_play, 4);
        sViewsWithIds.put(R.id.episode_detail, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPodcastEpisodeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPodcastEpisodeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the superclass parameter order. For example, episodeDetail comes
        // from slot 5 and episodeTitle from slot 1, matching the put calls above. The 0 means no
        // observable fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, and setRootTag then stores
        // this binding on root so it can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which is enough for hasPendingBindings to report true until
                // executeBindings zeroes the word. requestRebind then schedules that execution.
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
        // Only variable id 1 is handled. A value of another type makes the cast throw
        // ClassCastException, and any other id returns false so the caller can tell nothing was
        // applied.
        if (1 == variableId) {
            setViewModel((PodcastDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PodcastDetailViewModel ViewModel) {
        // Stores the model without touching the dirty flags or requesting a rebind.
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
     * Starts with every bit set so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
