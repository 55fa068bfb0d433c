/*
 * Forwards the view's window attach and detach callbacks to one optional listener, so its owner
 * learns when the image really is in a window and when it leaves. The listener may be set at any
 * time, and events that came before it are not replayed.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralsadex.ff.component.bannerad.data.listener.OnAttachStatusListener;

/**
 * The image view of an image banner: tells its OnAttachStatusListener when it is attached to and
 * detached from the window (the banner's impression rests on the attach).
 */
public final class AttachStatusImageView extends ImageView {
    private OnAttachStatusListener onAttachStatusListener;

    public AttachStatusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnAttachStatusListener(OnAttachStatusListener listener) {
        this.onAttachStatusListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        // The superclass runs first, so the view is fully attached before the listener reacts.
        super.onAttachedToWindow();
        if (onAttachStatusListener != null) {
            onAttachStatusListener.attachViewToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The superclass runs first here too, so the listener is told only after the framework has
        // finished detaching the view.
        super.onDetachedFromWindow();
        if (onAttachStatusListener != null) {
            onAttachStatusListener.detachViewToWindow();
        }
    }
}
