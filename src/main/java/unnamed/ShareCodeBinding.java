/*
 * Data-binding class for a share-code screen. It looks up the views of an inflated layout once and
 * keeps typed references to the edit field, the share button and the option switches. A dirty-flag
 * word tracks whether a rebind is pending. No view values are set from variables: executeBindings
 * only clears the flags, and setVariable accepts only variable id 1.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView;
import com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLEditText;

public final class ShareCodeBinding extends androidx.databinding.ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final TextView btnShare;

    public final TCLEditText etShareCode;

    public final AllCellsGlowLayout layoutEdit;

    public final SettingSwitchItemView optionBookmark;

    public final SettingSwitchItemView optionDownload;

    public final SettingSwitchItemView optionIptv;

    public final SettingSwitchItemView optionPlaybackDomain;

    public final SettingSwitchItemView optionRecommend;

    public final SettingSwitchItemView optionSettings;

    public final SettingSwitchItemView optionSubscription;

    public final ScrollView rootView;

    /**
     * Word of pending-rebind flags: -1 while the constructor runs, 2 after invalidateAll and 0
     * after executeBindings; any nonzero value counts as pending.
     */
    public long dirtyFlags;

    // View ids mapped to their index in the bindings array.
    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        // Index 0 is absent from this map; the constructor reads the root ScrollView from that
        // slot.
        sparseintarray.put(R.id.layout_edit, 1);
        sparseintarray.put(R.id.et_share_code, 2);
        sparseintarray.put(R.id.btn_share, 3);
        sparseintarray.put(R.id.edit_tip, 4);
        sparseintarray.put(R.id.share_options_part, 5);
        sparseintarray.put(R.id.option_subscription, 6);
        sparseintarray.put(R.id.option_playback_domain, 7);
        sparseintarray.put(R.id.option_recommend, 8);
        sparseintarray.put(R.id.option_bookmark, 9);
        sparseintarray.put(R.id.option_download, 10);
        sparseintarray.put(R.id.option_iptv, 11);
        sparseintarray.put(R.id.option_settings, 12);
    }

    public ShareCodeBinding(View view) {
        super(null, view, 0);
        // The array size of 13 must be one more than the highest index in sViewsWithIds, so adding
        // a mapped view means raising it.
        Object[] aobj = androidx.databinding.ViewDataBinding.mapBindings(null, view, 13, null, sViewsWithIds);
        TextView textview = (TextView) aobj[3];
        TextView textview1 = (TextView) aobj[4];
        TCLEditText tcleditext = (TCLEditText) aobj[2];
        AllCellsGlowLayout allcellsglowlayout = (AllCellsGlowLayout) aobj[1];
        SettingSwitchItemView settingswitchitemview = (SettingSwitchItemView) aobj[9];
        SettingSwitchItemView settingswitchitemview1 = (SettingSwitchItemView) aobj[10];
        SettingSwitchItemView settingswitchitemview2 = (SettingSwitchItemView) aobj[11];
        SettingSwitchItemView settingswitchitemview3 = (SettingSwitchItemView) aobj[7];
        SettingSwitchItemView settingswitchitemview4 = (SettingSwitchItemView) aobj[8];
        SettingSwitchItemView settingswitchitemview5 = (SettingSwitchItemView) aobj[12];
        SettingSwitchItemView settingswitchitemview6 = (SettingSwitchItemView) aobj[6];
        ScrollView scrollview = (ScrollView) aobj[0];
        TextView textview2 = (TextView) aobj[5];
        // The flags are set to all ones before the fields are assigned; invalidateAll at the end
        // replaces this value with 2.
        dirtyFlags = -1L;
        btnShare = textview;
        etShareCode = tcleditext;
        layoutEdit = allcellsglowlayout;
        optionBookmark = settingswitchitemview;
        optionDownload = settingswitchitemview1;
        optionIptv = settingswitchitemview2;
        optionPlaybackDomain = settingswitchitemview3;
        optionRecommend = settingswitchitemview4;
        optionSettings = settingswitchitemview5;
        optionSubscription = settingswitchitemview6;
        rootView = scrollview;
        scrollview.setTag(null);
        setRootTag(view);
        // This marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Every read and write of dirtyFlags holds this object's lock, so hasPendingBindings and
        // invalidateAll on other threads see the update.
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j) {
        // The superclass was built with zero observed fields, so there is no field change to react
        // to.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Any id other than 1 returns false to tell the caller that this layout has no such
        // variable; for id 1, an object that is not a ShareCodeViewModel fails the cast.
        if (1 != i) {
            return false;
        } else {
            ShareCodeViewModel viewModel = (ShareCodeViewModel) obj;
            return true;
        }
    }

}
