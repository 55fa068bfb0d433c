/*
 * ArrayAdapter that shows release log entries. Each row is inflated from layoutResId and filled
 * with the entry's version name, its update time as a Date string and its release notes. The title
 * shows the portal_home_version_current string when the entry's version code equals the app
 * version from MiddleWareApi, and the release-version string otherwise. getView reads entries from
 * logs by position, while the row count comes from the list given to the constructor, so the two
 * must hold the same entries.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.model.data.ReleaseLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ReleaseLogAdapter extends ArrayAdapter<ReleaseLog> {
    public int layoutResId;
    public ArrayList<ReleaseLog> logs;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not reused.
        View itemView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
        GridLayout layout = (GridLayout) itemView.findViewById(R.id.portal_home_release_layout_item);
        TextView title = (TextView) itemView.findViewById(R.id.portal_home_release_item_tv_version_title);
        TextView version = (TextView) itemView.findViewById(R.id.portal_home_release_item_tv_current);
        TextView date = (TextView) itemView.findViewById(R.id.portal_home_release_item_tv_date);
        TextView desc = (TextView) itemView.findViewById(R.id.portal_home_release_item_tv_desc);
        ReleaseLog log = logs.get(position);

        // A null entry leaves the row with the layout's own default texts.
        if (log != null) {
            version.setText(log.getVersionName());
            // Date takes getUpdateTime as milliseconds since the epoch, and toString gives its
            // default text form.
            date.setText(new Date(log.getUpdateTime()).toString());
            desc.setText(log.getReleaseLog());

            // getAppVersion must return digits, or parseInt throws NumberFormatException; it is
            // parsed again for each row. Version code 42 with app version "42" selects the
            // current-version title.
            if (log.getVersionCode() == Integer.parseInt(((MiddleWareApi) ServiceLocator3.get(MiddleWareApi.class)).getAppVersion())) {
                title.setText(itemView.getContext().getString(R.string.portal_home_version_current));
            } else {
                title.setText(itemView.getContext().getString(R.string.portal_home_release_version));
            }
        }

        return itemView;

    }

    public ReleaseLogAdapter(Context context, int i, List list) {
        super(context, i, list);
    }
}
