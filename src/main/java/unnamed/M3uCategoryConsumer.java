/*
 * Passes a loaded list to one of three M3uCategoryViewModel handlers chosen by kind. Kind 0 means
 * all categories, kind 1 a channel list, and any other value categories by group.
 */
package unnamed;

import com.ralsadex.browser.iptv.activity.viewmodel.M3uCategoryViewModel;

import java.util.List;

public final class M3uCategoryConsumer implements ResultConsumer {
    /**
     * Discriminator
     */
    public final int kind;
    /**
     * Contextual bindings
     */
    public final M3uCategoryViewModel viewModel;

    public M3uCategoryConsumer(M3uCategoryViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }


    @Override
    public final void accept(Object obj) {
        // The cast happens before dispatch, so for every kind a non-List value fails with
        // ClassCastException.
        List list = (List) obj;
        switch (kind) {

            case 0:
                M3uCategoryViewModel.onAllCategoryLoaded(viewModel, list);
                return;
            case 1:
                M3uCategoryViewModel.onChannelListLoaded(viewModel, list);
                return;
            default:
                M3uCategoryViewModel.onCategoryListByGroupLoaded(viewModel, list);
                return;
        }
    }

}
