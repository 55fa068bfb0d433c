/*
 * Continuation for BrowserViewModel.decodeNsfwScoreSafely, holding a Bitmap, the resume result and
 * a label. invokeSuspend stores the result, sets the label's sign bit and re-enters the method
 * with a null first argument and this continuation.
 */
package unnamed;

import android.graphics.Bitmap;

import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;

import kotlin.coroutines.Continuation;

public final class ModelDecodeContinuation extends Continuation2 {
    public Bitmap bitmap;
    public Object result;
    public int label;
    public final BrowserViewModel model;

    public ModelDecodeContinuation(BrowserViewModel browserViewModel, Continuation continuation) {
        super(continuation);
        this.model = browserViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.model.decodeNsfwScoreSafely(null, this);
    }
}
