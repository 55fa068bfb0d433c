/*
 * Binds the M3U URL dialog's views and recolours its tip text from a shared observable flag. The
 * constructor collects the views into an array via mapBindings, hands them to the superclass and
 * calls invalidateAll to schedule the first pass. mDirtyFlags records what changed:
 * onChangeViewmodelSTips sets bit 0x1 when the observed field fires, and invalidateAll sets 0x4.
 * executeBindings consumes the flags, re-registers the observer and picks the tip colour.
 */
package com.ralsadex.iptv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.AddPlayUrlViewModel;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLEditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

public class DialogAddM3uUrlLayoutBindingImpl extends DialogAddM3uUrlLayoutBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is the root and slot 1 is
     * editTip, which has no entry here; slots 2 to 11 come from the ids below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_edit_dialog, 2);
        sViewsWithIds.put(R.id.playlist_name, 3);
        sViewsWithIds.put(R.id.edit_url, 4);
        sViewsWithIds.put(R.id.edit_tip_website_filter, 5);
        sViewsWithIds.put(R.id.edit_username, 6);
        sViewsWithIds.put(R.id.edit_password, 7);
        sViewsWithIds.put(R.id.btn_back, 8);
        sViewsWithIds.put(R.id.btn_ok, 9);
        sViewsWithIds.put(R.id.scan_view, 10);
        sViewsWithIds.put(R.id.img_qrcode, 11);
    }

    // views
    private final RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports pending work even before
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * @param bindingComponent binding component
     * @param root being bound.
     */
    public DialogAddM3uUrlLayoutBindingImpl(DataBindingComponent bindingComponent, 
                                            View root) {
        // 12 is the size of the bindings array, one past the highest slot, 11, in sViewsWithIds.
        this(bindingComponent, root, 
                mapBindings(bindingComponent, root, 12,
                    sIncludes, sViewsWithIds));
    }
    private DialogAddM3uUrlLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 is the one updateRegistration uses for
        // sTips in executeBindings.
        super(bindingComponent, root, 1
            , (TCLButton) bindings[8]
            , (TCLButton) bindings[9]
            , (TCLEditText) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TCLEditText) bindings[4]
            , (TCLEditText) bindings[6]
            , (ImageView) bindings[11]
            , (TCLEditText) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[10]
            );
        // Clears the tags on editTip and on the root view once they have been mapped into the
        // array.
        this.editTip.setTag(null);
        final RelativeLayout bindingroot = (RelativeLayout) bindings[0];
        mboundView0 = bindingroot;
        mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the tip colour is applied without waiting for a
        // change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it falls inside the 0x5 mask that executeBindings
                // tests, so the colour is recomputed.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the variable id accepted for the view model; any other id is left unset and
        // reported by returning false.
        if (2 == variableId) {
            setViewmodel((AddPlayUrlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(AddPlayUrlViewModel Viewmodel) {
        // Only stores the reference and sets no dirty bit; executeBindings reads the static
        // AddPlayUrlViewModel.sTips rather than this instance.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot registered for sTips; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSTips((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSTips(ObservableField<Boolean> ViewmodelSTips, int fieldId) {
        // fieldId 0 means the whole field changed. It marks bit 0x1 and returns true so a rebind
        // is requested; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> ViewmodelSTips = null;
        Boolean ViewmodelSTipsValue = null;
        int editTipColor = 0;

        // 0x5 combines the sTips change bit 0x1 and the full-refresh bit 0x4. For example, after
        // invalidateAll the flags are 0x4, and 0x4 & 0x5 = 0x4, so the block runs.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read viewmodel.sTips
                    ViewmodelSTips = AddPlayUrlViewModel.sTips;
            // Registering slot 0 again keeps the observer on the current sTips object, so its
            // later changes reach onFieldChange.
            updateRegistration(0, ViewmodelSTips);

            if (ViewmodelSTips != null) {
                // read the current value of viewmodel.sTips
                ViewmodelSTipsValue = ViewmodelSTips.get();
            }

            boolean tipsValid = false;
            // safeUnbox turns a null Boolean into false, so a null field or an unset value selects
            // the red error colour.
            tipsValid = ViewDataBinding.safeUnbox(ViewmodelSTipsValue);
            if((dirtyFlags & 0x5L) != 0) {
                if(tipsValid) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // viewmodel.sTips ? @color/portal_iptv_m3u_url_tips : @color/portal_iptv_error_tips_red
                editTipColor = ((ViewDataBinding.safeUnbox(ViewmodelSTipsValue)) ? (getColorFromResource(editTip, R.color.portal_iptv_m3u_url_tips)) : (getColorFromResource(editTip, R.color.portal_iptv_error_tips_red)));
        }
        // The colour is written only when one of the masked bits was set; otherwise editTip keeps
        // its current colour.
        if ((dirtyFlags & 0x5L) != 0) {
            this.editTip.setTextColor(editTipColor);
        }
    }

}
