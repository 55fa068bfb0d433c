/*
 * The accepted login value is not passed on; runXtreamInitData receives only the view model.
 */
package unnamed;

import com.ralsadex.browser.iptv.activity.viewmodel.AddPlayUrlViewModel;

import io.reactivex.functions.Consumer;

/** An accepted Xtream login goes on to load the panel's lists. */
public final class XtreamLoginConsumer implements Consumer<Object> {
    public final AddPlayUrlViewModel viewModel;
    public final int type;

    public XtreamLoginConsumer(AddPlayUrlViewModel viewModel, int type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public void accept(Object loginInfo) {
        AddPlayUrlViewModel.runXtreamInitData(viewModel);
    }
}
