/*
 * Bridges SpinnerView callbacks to Country items: it supplies each item's display text and writes
 * the chosen country's code into the activity, which keeps the only state.
 */
package unnamed;

import com.ralsadex.browser.iptv.activity.IptvCommunityShareActivity;
import com.ralsadex.browser.repository.IptvCommunityRepository;
import com.ralsadex.common.view.SpinnerView;

/**
 * The region spinner of the share screen, beside CommunityCategoryListener: a country shows its
 * name, and choosing one makes its code the one the share is sent with.
 */
public final class CommunityCountryListener implements SpinnerView.OnItemSelectedListener {
    public final IptvCommunityShareActivity activity;

    public CommunityCountryListener(IptvCommunityShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String onGetSelectedItemTitle(Object object) {
        // Any item that is not a Country, including null, gets a null title.
        if (object instanceof IptvCommunityRepository.Country) {
            return ((IptvCommunityRepository.Country) object).getName();
        }
        return null;
    }

    @Override
    public final void onItemSelected(Object object) {
        // Selecting a non-Country item leaves the current country code as it was.
        if (object instanceof IptvCommunityRepository.Country) {
            this.activity.setMCurrentCountryCode(((IptvCommunityRepository.Country) object).getCode());
        }
    }
}
