/*
 * Abstract hooks to reset, select a request, receive a result with data, and restore saved
 * Parcelable state.
 */
package unnamed;

import android.os.Parcelable;

public abstract class ViewStateHandler{

    public abstract void onReset();

    public abstract void onSelect(Request2 dialog);

    public abstract void onEvent(int resultCode, Object data);

    public abstract void restoreState(Parcelable savedState, ClassLoader classLoader);
}
