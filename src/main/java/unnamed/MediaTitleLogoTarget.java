/*
 * A Glide target that turns a loaded bitmap into the background of a TextView. The view's layout
 * size is set to the bitmap's size scaled to fit maxWidth by maxHeight, and the text is cleared. A
 * failed load falls back to defaultText with no background, and a clear puts the placeholder back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralsadex.browser.portal.browse.viewmodel.MediaDetailViewModel;

/**
 * The media detail page's title logo (MediaDetailViewModel.setMediaTitleLogo): the loaded logo is
 * shrunk or grown to fit maxWidth x maxHeight with its proportions kept and shown in place of the
 * title text; when it can't be loaded the title text (defaultText) shows instead. Written from its
 * callers.
 */
public final class MediaTitleLogoTarget extends CustomTarget<Bitmap> {
    public final TextView view;
    public final float maxHeight;
    public final float maxWidth;
    public final Context context;
    public final MediaDetailViewModel viewModel;
    public final String defaultText;

    public MediaTitleLogoTarget(TextView view, float maxHeight, float maxWidth, Context context,
                                MediaDetailViewModel viewModel, String defaultText) {
        this.view = view;
        this.maxHeight = maxHeight;
        this.maxWidth = maxWidth;
        this.context = context;
        this.viewModel = viewModel;
        this.defaultText = defaultText;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Either side being zero would make the scale below infinite or undefined, so the text is
        // shown instead.
        if (resource.getWidth() <= 0 || resource.getHeight() <= 0) {
            view.setText(defaultText);
            return;
        }
        // The smaller ratio wins so both sides fit. A 400x100 logo in 200x80 gives min(0.5, 0.8) =
        // 0.5, so 200x50. A 100x20 logo is grown by min(2, 4) = 2 to 200x40.
        float scale = Math.min(maxWidth / resource.getWidth(), maxHeight / resource.getHeight());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Without layout params the size is left alone, but the logo still becomes the background.
        if (params != null) {
            params.width = Math.round(resource.getWidth() * scale);
            params.height = Math.round(resource.getHeight() * scale);
            view.setLayoutParams(params);
        }
        // The text is cleared so it does not draw over the logo.
        view.setText("");
        view.setBackground(new BitmapDrawable(context.getResources(), resource));
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // The background is cleared first, so a logo from an earlier load does not stay under the
        // text.
        view.setBackground(null);
        view.setText(defaultText);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // The placeholder, which may be null, replaces the logo, because Glide may reuse the
        // bitmap once the target is cleared. The text is not restored here.
        view.setBackground(placeholder);
    }
}
