/*
 * Shows one carousel page as a frame holding an image and a tip label. Both views come from
 * outside through the public fields and are never inflated here. loadImage needs imageView set
 * first because it is the Glide target, while setLogoContent tolerates a missing tip.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * One page of the carousel ad (MultiTypeAdapter's carousel type): the ad image, filling the page,
 * and the corner tip that shows the ad's logo text. The adapter adds both views.
 */
public final class CarouselView2 extends FrameLayout {
    public ImageView imageView;
    public TextView tipView;

    public CarouselView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Rounded corners only for a positive corner; a null placeholder shows nothing while loading.
     */
    public final void loadImage(String url, int corner, Drawable placeholder) {
        // The crop runs before the rounding, so the corners are cut from the page-sized image. For
        // corner 8 both transforms run, and for corner 0 or below only the crop runs.
        RequestOptions options = corner > 0 ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(corner)) : new RequestOptions().transform(new CenterCrop());
        Glide.with(getContext()).load(url).apply(options.placeholder(placeholder)).into(this.imageView);
    }

    /**
     * The logo text goes on the corner tip; without a tip there is nothing to show it on.
     */
    public final void setLogoContent(String content) {
        if (this.tipView != null) {
            this.tipView.setText(content);
        }
    }
}
