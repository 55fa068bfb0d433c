/*
 * Connects a spinner of countries to the bookmark fragment: each item's title is its Country name,
 * and choosing a country asks the fragment's view model to load that country's IPTV list.
 */
package unnamed;

import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel;
import com.ralsadex.browser.iptv.fragment.BookmarkIptvCommunityFragment;
import com.ralsadex.browser.repository.IptvCommunityRepository;
import com.ralsadex.common.view.SpinnerView;

public final class CountrySpinnerListener implements SpinnerView.OnItemSelectedListener {
    public final BookmarkIptvCommunityFragment fragment;

    public CountrySpinnerListener(BookmarkIptvCommunityFragment bookmarkIptvCommunityFragment) {
        this.fragment = bookmarkIptvCommunityFragment;
    }

    /**
     * Items that are not Country objects get a null title.
     */
    @Override
    public final String onGetSelectedItemTitle(Object obj) {
        String name;
        if (obj instanceof IptvCommunityRepository.Country) {
            name = ((IptvCommunityRepository.Country) obj).getName();
        } else {
            name = null;
        }
        return name;
    }

    @Override
    public final void onItemSelected(Object obj) {
        // Any other selected object is ignored.
        if (obj instanceof IptvCommunityRepository.Country) {
            IptvCommunityRepository.Country country = (IptvCommunityRepository.Country) obj;
            String code = country.getCode();
            BookmarkIptvCommunityFragment bookmarkIptvCommunityFragment = this.fragment;
            // Choosing the country whose code the view model already holds makes no getIptvList
            // call.
            if (!code.equals(bookmarkIptvCommunityFragment.mViewModel.getMCurrentCountryCode())) {
                bookmarkIptvCommunityFragment.mViewModel.getIptvList(((IptvCommunityRepository.Country) obj).getCode());
            }
        }
    }
}
