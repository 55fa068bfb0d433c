/*
 * Ignores the emitted value. It clears the loading event, then reports success, both through
 * LiveData's setValue. setValue is allowed only on the main thread, so the stream must deliver
 * here on that thread.
 */
package unnamed;

import com.ralsadex.browser.iptv.activity.viewmodel.AddPlayUrlViewModel;

import io.reactivex.functions.Consumer;

/** The panel's lists are stored: the dialog is hidden and the insert result reports success. */
public final class XtreamInitDataConsumer implements Consumer<Object> {
    public final AddPlayUrlViewModel viewModel;
    public final int type;

    public XtreamInitDataConsumer(AddPlayUrlViewModel viewModel, int type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public void accept(Object result) {
        viewModel.getUiMessageLiveData().getLoadingEvent().setValue(Boolean.FALSE);
        viewModel.mInsertResult.setValue(Boolean.TRUE);
    }
}
