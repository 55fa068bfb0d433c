/*
 * Receives the insert result wherever the observer is scheduled. LiveData.setValue requires that
 * to be the main thread.
 */
package unnamed;

import com.ralsadex.browser.iptv.activity.viewmodel.AddPlayUrlViewModel;

import io.reactivex.functions.Consumer;

/** The playlist is stored: the dialog is hidden and mInsertResult carries the outcome. */
public final class InsertResultConsumer implements Consumer<Object> {
    public final AddPlayUrlViewModel viewModel;
    public final int type;

    public InsertResultConsumer(AddPlayUrlViewModel viewModel, int type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public void accept(Object result) {
        // Loading is cleared before the result is set, so observers of mInsertResult already see
        // the dialog dismissed.
        viewModel.getUiMessageLiveData().getLoadingEvent().setValue(Boolean.FALSE);
        viewModel.mInsertResult.setValue(result);
    }
}
