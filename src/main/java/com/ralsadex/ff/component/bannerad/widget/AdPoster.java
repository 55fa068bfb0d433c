/*
 * A frame that layers an ad poster image under a small corner tag, pinned top-right by default.
 * loadPoster fetches the image through Glide, center-crops it, rounds its corners when a radius is
 * given, and reports success or failure to an optional OnImageLoadListener. The tag's side, text
 * and visibility can be changed later, and clearPoster empties the image. Both children are
 * created once from the constructor and reused.
 */
package com.ralsadex.ff.component.bannerad.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralsadex.ff.component.bannerad.data.listener.OnImageLoadListener;
import com.ralsadex.ff.component.overseabannerad.R;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

public class AdPoster extends FrameLayout {

    private TextView logoView;
    private ImageView posterView;

    public AdPoster(Context context) {
        this(context, null);
    }

    public AdPoster(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdPoster(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The one- and two-argument constructors chain here, so the children are built whichever
        // constructor is used.
        initViews();
    }

    private void initViews() {
        posterView = new ImageView(getContext());
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // The poster is added first because FrameLayout draws later children on top, which keeps
        // the tag visible over the image.
        this.addView(posterView, params);
        // The logoView field is typed TextView, so the tag can take text as well as visibility
        // changes.
        logoView = new AdCornerTip(getContext(),null,0);
        params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_30)
        );
        // Top-right with 12-unit right and top margins, the same placement that
        // setLogPosition(true) builds.
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.rightMargin = GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_12);
        params.topMargin = GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_12);
        this.addView(logoView, params);
    }

    public void loadPoster(String imgUrl, int radius, OnImageLoadListener listener) {
        Logger.d("AdPoster", "setImageUrl=" + imgUrl);

        // Both callbacks return false, so Glide still does its default handling, such as putting
        // the loaded drawable into posterView. The listener only adds the notification, and a null
        // listener is skipped.
        RequestListener<Drawable> imgListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                Logger.d("AdPoster", "onLoadFailed");
                if (null != listener) {
                    listener.onImageLoadFail("onLoadFailed");
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                Logger.d("AdPoster", "onResourceReady");
                if (null != listener) {
                    listener.onImageLoadSuccess();
                }
                return false;
            }


        };

        // The request is tied to the application context, so the activity's or fragment's
        // lifecycle does not pause or cancel it.
        RequestBuilder<Drawable> glideRequest = Glide.with(GlobalContext.getAppContext())
                .load(imgUrl);

        RequestOptions options;
        // With a positive radius the image is cropped and then rounded by that many pixels, for
        // example 14 gives 14 px corners. With zero or a negative value it is only cropped.
        if (radius > 0) {
            options = new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(radius)), true);
        } else {
            options = new RequestOptions().transform(new MultiTransformation(new CenterCrop()), true);
        }
        // into starts the load into posterView after the options and imgListener are attached.
        glideRequest.A()
                .apply(options)
                .P(imgListener)
                .into(posterView);
    }

    /**
     * New LayoutParams are built on every call, so switching sides leaves no margin from the old
     * side. Moving from right to left, for example, leaves rightMargin at 0.
     */
    public void setLogPosition(boolean right){
        Logger.d("AdPoster", "setLogPosition isRight="+right);
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_30)
        );
        if (right){
            params.gravity = Gravity.TOP | Gravity.RIGHT;
            params.rightMargin = GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_12);
        }else {
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.leftMargin = GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_12);
        }
        params.topMargin = GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_12);
        logoView.setLayoutParams(params);
    }

    public void setLogoContent(String content){
        if (null != logoView){
            logoView.setText(content);
        }
    }

    public void setLogoVisible(boolean visible){
        if (null != logoView){
            if (visible){
                logoView.setVisibility(VISIBLE);
            }else {
                // GONE also removes the tag from layout passes, not just from drawing.
                logoView.setVisibility(GONE);
            }
        }
    }

    /**
     * Only the drawn image is removed. The tag's text, position and visibility stay as they were.
     */
    public void clearPoster() {
        posterView.setImageDrawable(null);
    }
}
