/*
 * Keeps the resume state of a suspended getBitmapOptions call on a BrowserViewModel, so the call
 * can continue with the saved model.
 */
package unnamed;

import android.graphics.BitmapFactory;

import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;

import kotlin.coroutines.Continuation;

public final class BitmapOptionsContinuation extends ContinuationImpl2
{
    public int state;

    public Object result;

    public BitmapFactory.Options options;
    public final BrowserViewModel model;

    public BitmapOptionsContinuation(BrowserViewModel browserViewModel, Continuation continuation)
    {
        super(continuation);
        this.model = browserViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object)
    {
        this.result = object;
        // Saves the resumed value and sets the sign bit of state before passing this same object
        // back into getBitmapOptions.
        this.state |= Integer.MIN_VALUE;
        return this.model.getBitmapOptions(null, this);
    }
}
