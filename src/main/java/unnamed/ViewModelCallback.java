/*
 * Routes one callback to one of five static lambda methods of the view model, chosen by the index
 * fixed at construction. Indexes 0 and 3 hand on a List, while 1, 2 and any other index hand on a
 * Throwable; an argument of the wrong type fails the cast with a ClassCastException.
 */
package unnamed;

import com.ralsadex.browser.iptv.activity.viewmodel.IptvCommunityShareViewModel;

import java.util.List;

public final class ViewModelCallback implements v61 {
    public final int index;
    public final IptvCommunityShareViewModel viewModel;

    public ViewModelCallback(IptvCommunityShareViewModel viewModel, int i) {
        this.index = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return IptvCommunityShareViewModel.getCommunityCategoryList$lambda$0(this.viewModel, (List) obj);
            case 1:
                return IptvCommunityShareViewModel.fetchChannelInfoList$lambda$5$lambda$4(this.viewModel, (Throwable) obj);
            case 2:
                return IptvCommunityShareViewModel.getCommunityCountryError$lambda$3(this.viewModel, (Throwable) obj);
            case 3:
                return IptvCommunityShareViewModel.getCommunityCategoryList$lambda$2(this.viewModel, (List) obj);
            default:
                return IptvCommunityShareViewModel.getCommunityCountryList$lambda$1(this.viewModel, (Throwable) obj);
        }
    }
}
