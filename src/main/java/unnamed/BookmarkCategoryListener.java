/*
 * Handles spinner selections of community IPTV categories by asking the fragment's view model to
 * load that category's list, and gives the spinner each category's display name. Items that are
 * not categories are ignored in both callbacks.
 */
package unnamed;

import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel;
import com.ralsadex.browser.iptv.fragment.BookmarkIptvCommunityFragment;
import com.ralsadex.browser.repository.IptvCommunityRepository;
import com.ralsadex.common.view.SpinnerView;

public final class BookmarkCategoryListener implements SpinnerView.OnItemSelectedListener {

    public final BookmarkIptvCommunityFragment fragment;

    public BookmarkCategoryListener(BookmarkIptvCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(Object category) {
        if (category instanceof IptvCommunityRepository.Category) {
            IptvCommunityRepository.Category c = (IptvCommunityRepository.Category) category;
            // Only a category whose id differs from the current one starts a load, so picking the
            // same category again does not reload the list.
            if (c.getId() != fragment.mViewModel.getMCurrentCategoryId()) {
                fragment.mViewModel.getIptvList(c.getId());
            }
        }
    }

    /**
     * Get the display name of the selected item
     *
     * @param object The object instance corresponding to the selected item
     */
    @Override
    public String onGetSelectedItemTitle(Object object) {
        if (object instanceof IptvCommunityRepository.Category) {
            IptvCommunityRepository.Category c = (IptvCommunityRepository.Category) object;
            return c.getCategory();
        }
        // Items that are not categories get a null title.
        return null;
    }
}
