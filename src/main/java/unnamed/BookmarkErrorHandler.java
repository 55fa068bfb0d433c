/*
 * Passes a Throwable to the bookmark view model's unsubscribe or subscribe error handler, chosen
 * by kind, and returns Unit as a Kotlin Function1 must.
 */
package unnamed;

import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BookmarkErrorHandler implements Function1 {
    // kind 0 = onUnsubscribeError, kind != 0 = onSubscribeError
    public final int kind;
    public final Callback6 viewModel;

    public BookmarkErrorHandler(Callback6 viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if this function is given anything other than a
        // Throwable.
        Throwable error = (Throwable) obj;
        if (kind == 0) {
            BookMarkViewModel.onUnsubscribeError(viewModel, error);
        } else {
            BookMarkViewModel.onSubscribeError(viewModel, error);
        }
        return Unit.INSTANCE;
    }
}
