/*
 * Hands the channel list from a playlist fetch to the view model's mIptvLiveData. For a null or
 * empty list it first sets the loading event to false, so the loading dialog closes before the
 * screen shows the error.
 */
package unnamed;

import com.ralsadex.browser.iptv.activity.viewmodel.AddPlayUrlViewModel;

import io.reactivex.functions.Consumer;

/**
 * The channels parsed from a fetched playlist go to mIptvLiveData; the screen stores a non-empty
 * list and shows the error for an empty one, so the dialog is hidden here only for the latter.
 */
public final class IptvDataConsumer implements Consumer<Object> {
    public final AddPlayUrlViewModel viewModel;
    public final String name;
    public final String url;
    public final int type;
    public final boolean flag;

    public IptvDataConsumer(AddPlayUrlViewModel viewModel, String name, String url, int type, boolean flag) {
        this.viewModel = viewModel;
        this.name = name;
        this.url = url;
        this.type = type;
        this.flag = flag;
    }

    @Override
    public void accept(Object list) {
        // The null test comes first and short-circuits, so only a non-null value is ever cast to
        // List.
        if (list == null || ((java.util.List) list).isEmpty()) {
            viewModel.getUiMessageLiveData().getLoadingEvent().setValue(Boolean.FALSE);
        }
        viewModel.mIptvLiveData.setValue(list);
    }
}
