/*
 * Glide custom target bound to one view. A ready drawable becomes the view's background. When
 * Glide clears the request, the placeholder it passes, which may be null, takes the drawable's
 * place, so the cleared drawable is no longer drawn.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that shows the loaded image as a layout's background (the media detail screens'
 * backdrop). Clearing the load takes the background away again.
 */
public final class LayoutBackgroundTarget extends CustomTarget<Drawable> {
    private final View layout;

    public LayoutBackgroundTarget(View layout) {
        this.layout = layout;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        layout.setBackground(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        layout.setBackground(placeholder);
    }
}
