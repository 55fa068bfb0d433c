/*
 * Handles the subscribe button for one IPTV community item in the bookmark fragment. The click
 * goes to the fragment's view model, chosen by the item's current subscription state. A callback
 * then updates the item and redraws only that row when the request succeeds, and logs the message
 * when it fails.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel;
import com.ralsadex.browser.iptv.fragment.BookmarkIptvCommunityFragment;
import com.ralsadex.browser.repository.IptvCommunityRepository;

public final class BookmarkCommunityContext extends ContextHolder {
    public final BookmarkIptvCommunityFragment communityFragment;

    public BookmarkCommunityContext(BookmarkIptvCommunityFragment bookmarkIptvCommunityFragment, Context context) {
        super(context);
        this.communityFragment = bookmarkIptvCommunityFragment;
    }

    /**
     * The button subscribes an item that is not subscribed and unsubscribes one that is; on success
     * the item's state flips and its row is redrawn.
     */
    @Override
    public void onButtonClick(IptvCommunityRepository.IptvItem item) {
        BookMarkViewModel viewModel = communityFragment.mViewModel;
        // The state is read once, before the request. The callback then flips from the value seen
        // at click time, not whatever the item holds when the reply arrives.
        boolean subscribed = item.isSubscribeStatus();
        SubscribeResultCallback callback = new SubscribeResultCallback() {
            @Override
            public void onSuccess(String message) {
                item.setSubscribeStatus(!subscribed);
                communityFragment.notifyStreamItem(item);
            }

            @Override
            public void onFailure(String message) {
                // On failure the item keeps its old state and nothing is redrawn, so the row goes
                // on showing the state from before the click.
                Log.d(BookmarkIptvCommunityFragment.TAG, message);
            }
        };
        if (subscribed) {
            viewModel.unSubscribeIptvItem(item, callback);
        } else {
            viewModel.subscribeIptvItem(item, callback);
        }
    }
}
