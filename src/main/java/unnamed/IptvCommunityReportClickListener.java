/*
 * Sends a click on to a static handler of IptvCommunityReportActivity, passing the stored activity
 * and the clicked view.
 */
package unnamed;

import android.view.View;

import com.ralsadex.browser.iptv.activity.IptvCommunityReportActivity;

// Forwards clicks to IptvCommunityReportActivity, chosen by the listener id
public final class IptvCommunityReportClickListener implements View.OnClickListener {
    public final int position;
    public final IptvCommunityReportActivity activity;

    public IptvCommunityReportClickListener(IptvCommunityReportActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 picks onCloseClick; any other value, negative ones included, picks onSubmitClick.
        switch (position) {
            case 0:
                IptvCommunityReportActivity.onCloseClick(activity, v);
                break;
            default:
                IptvCommunityReportActivity.onSubmitClick(activity, v);
                break;
        }
    }
}
