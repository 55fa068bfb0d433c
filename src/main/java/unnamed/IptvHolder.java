package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.iptv.fragment.FavoriteIptvFragment;

/**
 * A row of the favourite IPTV list; its delete click (ViewClickDispatcher case 1) asks the
 * fragment to delete the row's entry.
 */
public final class IptvHolder extends RecyclerView.ViewHolder {
    public final FavoriteIptvFragment fragment;

    public IptvHolder(View itemView, FavoriteIptvFragment fragment) {
        super(itemView);
        this.fragment = fragment;
    }
}
