/*
 * Handles keys on a consent dialog, acting only on release of the back key. It reads the shared
 * ConsentUtils.pageType. On page 0 it may reset the fragment and send a ConsentRequest built from
 * the fragment's data; on other pages it sends DefaultInstance. Both go through the fragment's
 * view model.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ralsadex.ff.component.oversea.CmpConfigParams;
import com.ralsadex.ff.component.oversea.viewmodel.ConsentViewModel;
import com.ralsadex.ff.component.oversea.model.data.Campaign;
import com.ralsadex.ff.component.oversea.model.data.GvlBean;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

/**
 * Handles back for a CmpDialogFragment (the browse page's dialog key, type 0, now stands in
 * BrowseDialogKeyListener). value must be a CmpDialogFragment, or the cast throws.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final int type;
    public final Object value;

    public BackKeyListener(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    @Override  // android.content.DialogInterface$OnKeyListener
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only a default branch exists, so every type value takes the same path.
        switch (this.type) {
            default:
                {
                    boolean ret_val = true;
                    // Only the release is handled. Consuming it stops the dialog's default back
                    // handling. Other keys and the press return false.
                    if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        Logger.d("CMPFragment", "on back press, pageType is " + ConsentUtils.pageType);
                        int pageType = ConsentUtils.pageType;
                        CmpDialogFragment fragment = (CmpDialogFragment) this.value;
                        if(pageType == 0) {
                            // When the fragment says back should not dismiss, the event is still
                            // consumed, but nothing is reset or sent.
                            if(!fragment.isNeedBackToDismiss()) {
                                return ret_val;
                            }

                            fragment.resetState();
                            ConsentViewModel viewModel = fragment.cmpViewModel;
                            // With no view model nothing is sent, yet the event is still consumed.
                            if(viewModel != null) {
                                GvlBean gvlBean = fragment.gvlBean;
                                CmpConfigParams configParams = fragment.configParams;
                                Campaign campaign = fragment.campaign;
                                // A missing campaign sends a null id rather than failing.
                                Integer campaignId = campaign != null ? campaign.getCampaignId() : null;
                                // pageType is read again after resetState: 0 gives screen 1, any
                                // other value gives 2.
                                int consentScreen = ConsentUtils.pageType == 0 ? 1 : 2;
                                Logger.d("ConsentUtils", "consentScreen=" + consentScreen);
                                viewModel.dispatch(new ConsentRequest(gvlBean, configParams, campaignId, false, consentScreen));
                            }
                        }
                        else {
                            // Any pageType other than 0 skips the dismiss check and resetState.
                            ConsentViewModel viewModel = fragment.cmpViewModel;
                            if(viewModel != null) {
                                viewModel.dispatch(DefaultInstance.INSTANCE);
                            }

                        }
                    }
                    else {
                        ret_val = false;
                    }
                    return ret_val;
                }
        }
    }
}
