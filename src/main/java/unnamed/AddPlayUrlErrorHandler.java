/*
 * Forwards an RxJava error to one of four static error handlers on AddPlayUrlViewModel. The mode
 * number fixed at construction picks the handler, so one class can serve as the error callback for
 * several streams.
 */
package unnamed;

import com.ralsadex.browser.iptv.activity.viewmodel.AddPlayUrlViewModel;

public final class AddPlayUrlErrorHandler implements io.reactivex.functions.Consumer<Object> {

    public final int mode;
    public final AddPlayUrlViewModel viewModel;

    public AddPlayUrlErrorHandler(
            AddPlayUrlViewModel viewModel,
            int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object throwable) {
        int mode = this.mode;
        AddPlayUrlViewModel viewModel = this.viewModel;
        // The Consumer is typed on Object, so a value that is not a Throwable fails this cast.
        Throwable t = (Throwable) throwable;
        // Modes 0, 1 and 2 each pick their own handler; any other value, such as 3 or -1, goes to
        // onGetIptvDataError.
        switch (mode) {
            case 0:
                AddPlayUrlViewModel.onXtreamInitDataError(viewModel, t);
                break;
            case 1:
                AddPlayUrlViewModel.onInsertAllIptvDataError(viewModel, t);
                break;
            case 2:
                AddPlayUrlViewModel.onXtreamLoginError(viewModel, t);
                break;
            default:
                AddPlayUrlViewModel.onGetIptvDataError(viewModel, t);
                break;
        }
    }
}
