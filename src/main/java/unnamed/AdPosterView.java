/*
 * Shows an ad image that fills a frame, with a small logo label laid over one top corner. The
 * constructor builds both children once. loadImage fills the image through Glide and reports the
 * outcome to the given listener. The setLog methods move, relabel or hide the overlay without
 * touching the image.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralsadex.browser.R;
import com.ralsadex.ff.component.bannerad.data.listener.OnImageLoadListener;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.utils.common.DimenUtils;

public final class AdPosterView extends FrameLayout { 

    public final ImageView imageView;
    public final LogoTextView logoView;

    public AdPosterView(Context context) {
        super(context, null, 0);
        ImageView imageView = new ImageView(getContext());
        this.imageView = imageView;
        // -1 is MATCH_PARENT on both axes, so the image covers the frame and the logo, added after
        // it, draws on top.
        addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        LogoTextView logoTextView = new LogoTextView(getContext());
        this.logoView = logoTextView;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, DimenUtils.getDimensionPixelSize(R.dimen.oversea_ad_value_30));
        // 53 is Gravity.TOP | Gravity.RIGHT (48 | 5), the same placement setLogPosition(true)
        // produces, with 12-unit margins insetting it from that corner.
        layoutParams.gravity = 53;
        layoutParams.rightMargin = DimenUtils.getDimensionPixelSize(R.dimen.oversea_ad_value_12);
        layoutParams.topMargin = DimenUtils.getDimensionPixelSize(R.dimen.oversea_ad_value_12);
        addView(logoTextView, layoutParams);
    }

    public final void loadImage(String url, int cornerRadius, OnImageLoadListener onImageLoadListener) {
        Logger.d("AdPoster", "setImageUrl=" + url);
        ImageLoadRequestListener imageLoadCallback = new ImageLoadRequestListener(onImageLoadListener);
        // Center-crop always runs first, so the corners are rounded on the cropped bitmap; a
        // radius of zero or less skips rounding entirely.
        RequestOptions options = cornerRadius > 0 ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(cornerRadius)) : new RequestOptions().transform(new CenterCrop());
        // The request is bound to the application context rather than this view's host, the bitmap
        // lands in imageView, and the wrapper relays success or failure to onImageLoadListener.
        Glide.with(GlobalContext.getAppContext()).load(url).apply(options).listener(imageLoadCallback).into(this.imageView);
    }

    public void setLogPosition(boolean isRight) {
        Logger.d("AdPoster", "setLogPosition isRight=" + isRight);
        // Fresh params replace the old ones, so switching sides drops the previous side's margin
        // instead of keeping both.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, DimenUtils.getDimensionPixelSize(R.dimen.oversea_ad_value_30));
        if (isRight) {
            layoutParams.gravity = 53;
            layoutParams.rightMargin = DimenUtils.getDimensionPixelSize(R.dimen.oversea_ad_value_12);
        } else {
            // 51 is Gravity.TOP | Gravity.LEFT (48 | 3).
            layoutParams.gravity = 51;
            layoutParams.leftMargin = DimenUtils.getDimensionPixelSize(R.dimen.oversea_ad_value_12);
        }
        layoutParams.topMargin = DimenUtils.getDimensionPixelSize(R.dimen.oversea_ad_value_12);
        this.logoView.setLayoutParams(layoutParams);
    }

    public void setLogoContent(String content) {
        TextView textView = this.logoView;
        if (textView != null) {
            textView.setText(content);
        }
    }

    public void setLogoVisible(boolean visible) {
        View view = this.logoView;
        if (view != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden logo takes no layout space.
            view.setVisibility(visible ? 0 : 8);
        }
    }
}
