/*
 * A Runnable that performs one deferred UI step on an IPTV play fragment, chosen by its action
 * code: focusing a grid, moving on to the next channel, or hiding the switch view.
 */
package unnamed;

import android.util.Log;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.IptvContentViewModel;
import com.ralsadex.browser.iptv.fragment.IptvPlayFragment;

public final class IptvPlayAction implements Runnable {
    public final int action;
    public final IptvPlayFragment fragment;

    public IptvPlayAction(IptvPlayFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        String tag = "IptvPlay";
        // 0 focuses the category grid and 1 focuses the stream grid. 2 advances to the next
        // channel. Any other code hides the switch view.
        switch (this.action) {
            case 0:
                Log.d(tag, "showPlayListView gridviewCategory.requestFocus()");
                ((IptvContentBinding2) this.fragment.mBinding).categoryGrid.requestFocus();
                return;
            case 1:
                Log.d(tag, "showPlayListView gridviewStream.requestFocus()");
                ((IptvContentBinding2) this.fragment.mBinding).streamGrid.requestFocus();
                return;
            case 2:
                // With a next channel, it shows a notice, sets auto-play-next, moves the stream
                // selection and then asks the view model to play. Without one, it shows an error
                // notice and clears the flag.
                if (((IptvContentViewModel) this.fragment.mViewModel).hasNext()) {
                    ToastHelper.showToast(R.string.portal_iptv_auto_next_channels, 1);
                    IptvPlayFragment.setAutoPlayNext(this.fragment, true);
                    IptvPlayFragment.moveToNextStreamItem(this.fragment);
                    ((IptvContentViewModel) this.fragment.mViewModel).playNext();
                } else {
                    ToastHelper.showToast(R.string.portal_iptv_no_next_error_tips, 1);
                    IptvPlayFragment.setAutoPlayNext(this.fragment, false);
                }
                return;
            default:
                IptvPlayFragment.hideSwitchView(this.fragment);
        }
    }
}
