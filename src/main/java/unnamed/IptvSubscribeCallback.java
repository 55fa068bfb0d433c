/*
 * Completion callback for an IPTV item subscription. On completion it marks the item as subscribed
 * and asks the fragment to refresh that item.
 */
package unnamed;

import android.util.Log;

import com.ralsadex.browser.iptv.fragment.BookmarkIptvCommunityFragment;
import com.ralsadex.browser.repository.IptvCommunityRepository;

import java.io.Serializable;

public final class IptvSubscribeCallback
implements Callback6 {
    public final Object item;
    public final BookmarkIptvCommunityFragment fragment;

    public IptvSubscribeCallback(BookmarkIptvCommunityFragment bookmarkIptvCommunityFragment, Object object) {
        this.item = object;
        this.fragment = bookmarkIptvCommunityFragment;
    }

    @Override
    public final void onDone(Serializable serializable) {
        // The stored item must be an IptvItem, or the cast below throws ClassCastException.
        Object item = this.item;
        ((IptvCommunityRepository.IptvItem)item).setSubscribeStatus(true);
        // Runs after the status flag is set, so the refreshed row shows the new state.
        this.fragment.notifyStreamItem(item);
        Log.d("IptvCommunityFragment", "unSubscribeIptvItem onDataFailure: " + serializable);
    }

    @Override
    public final void onValue(Object object) {
        // The result is not used.
    }
}
