/*
 * Callback that receives an asynchronously loaded typeface and applies it to a TextView held
 * weakly. On API 28 and later, a weight other than -1 is applied first. The result is stored and
 * applied only while the text state still marks the font as pending. An attached view gets the
 * update through a posted TaskRunnable, while a detached one is set directly.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class TypefaceCallbackImpl extends TypefaceLoader {
    public final TextStyleState textState;
    public final int fontWeight;
    public final int fontFlags;
    public final WeakReference<TextView> viewRef;

    public TypefaceCallbackImpl(TextStyleState textStyleState, int weight, int flags, WeakReference<TextView> weakReference) {
        this.textState = textStyleState;
        this.fontWeight = weight;
        this.fontFlags = flags;
        this.viewRef = weakReference;
    }

    @Override // unnamed.TypefaceLoader
    public final void onTypefaceLoaded(Typeface typeface) {
        // Typeface.create with a weight and an italic flag exists only from API 28, so older
        // versions keep the loaded face unchanged.
        if (Build.VERSION.SDK_INT >= 28) {
            int weight = this.fontWeight;
            if (weight != -1) {
                // The 2 bit of fontFlags selects italic: flags 3 gives italic, and flags 1 does
                // not.
                typeface = Typeface.create(typeface, weight, (this.fontFlags & 2) != 0);
            }
        }
        TextStyleState textStyleState = this.textState;
        // If the pending flag has been cleared, the loaded typeface is discarded.
        if (textStyleState.asyncFontPending) {
            textStyleState.fontTypeface = typeface;
            // If the view has been collected, only the view update is skipped; the typeface is
            // still kept in the state.
            TextView textView = this.viewRef.get();
            if (textView != null) {
                WeakHashMap weakHashMap = ViewAnimators.viewMap;
                boolean attachedToWindow = textView.isAttachedToWindow();
                int style = textStyleState.style;
                if (attachedToWindow) {
                    textView.post(new TaskRunnable(textView, typeface, style));
                    return;
                }
                textView.setTypeface(typeface, style);
            }
        }
    }
}
