/*
 * Links a category spinner to the IPTV community share screen. It supplies each category's title
 * for display and stores the chosen category's id on the activity.
 */
package unnamed;

import com.ralsadex.browser.iptv.activity.IptvCommunityShareActivity;
import com.ralsadex.browser.repository.IptvCommunityRepository;
import com.ralsadex.common.view.SpinnerView;

public final class CommunityCategoryListener
implements SpinnerView.OnItemSelectedListener {
    public final IptvCommunityShareActivity activity;

    public CommunityCategoryListener(IptvCommunityShareActivity iptvCommunityShareActivity) {
        this.activity = iptvCommunityShareActivity;
    }

    @Override
    public final String onGetSelectedItemTitle(Object object) {
        if (object instanceof IptvCommunityRepository.Category) {
            return ((IptvCommunityRepository.Category)object).getCategory();
        }
        // Items that are not categories get a null title.
        return null;
    }

    @Override
    public final void onItemSelected(Object object) {
        // Other item types are ignored, so the activity keeps its current category id.
        if (object instanceof IptvCommunityRepository.Category) {
            int n = ((IptvCommunityRepository.Category)object).getId();
            this.activity.setMCurrentCategoryId(n);
        }
    }
}
