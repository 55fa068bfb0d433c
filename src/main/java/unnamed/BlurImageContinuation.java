/*
 * Suspension state for BrowserViewModel.shouldBlurImage. On resume, invokeSuspend stores the
 * result, sets the top bit of label and re-enters shouldBlurImage, passing null and this
 * continuation.
 */
package unnamed;

import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;

import java.net.URL;

import kotlin.coroutines.Continuation;

public final class BlurImageContinuation extends Continuation2 {
    public URL url;
    public Object result;
    public int label;
    public final BrowserViewModel this$0;

    public BlurImageContinuation(BrowserViewModel browserViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = browserViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.shouldBlurImage(null, this);
    }
}
